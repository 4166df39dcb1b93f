/*
 * Assembles a SupportEmailBuilder from four dependencies resolved out of the Koin module. These
 * are common utilities, the resource manager, the user data manager and the support keys.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SupportEmailBuilderProvider(private val definition: ModuleDefinition) : Function1<ParameterList, SupportEmailBuilder> {

    override fun invoke(parameterList: ParameterList): SupportEmailBuilder {
        // Each dependency is resolved by the interface type declared on its val, so the module
        // must define every one of these four interfaces.
        val commonUtilsInterface:CommonUtilsInterface = definition.get()
        val resourceManagerInterface:ResourceManagerInterface = definition.get()
        val userDataManagerInterface:UserDataManagerInterface = definition.get()
        val supportKeysInterface:SupportKeysInterface = definition.get()

        // The arguments are positional and must follow the SupportEmailBuilder constructor order.
        return SupportEmailBuilder(commonUtilsInterface, resourceManagerInterface, userDataManagerInterface, supportKeysInterface)
    }

}
