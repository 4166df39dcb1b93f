/*
 * Creates a SessionInteractor, returned as its interface, by resolving a RetrofitInstanceProvider
 * and a ResourceManagerInterface from the captured module definition each time Koin invokes it;
 * the parameters passed to the invocation are not read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.session.SessionInteractor
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SessionInteractorFactory(private val moduleDefinition: ModuleDefinition) :
    (ParameterList) -> SessionInteractorInterface {

    override fun invoke(parameters: ParameterList): SessionInteractorInterface {
        return SessionInteractor(
            moduleDefinition.get<RetrofitInstanceProvider>(),
            moduleDefinition.get<ResourceManagerInterface>()
        )
    }
}
