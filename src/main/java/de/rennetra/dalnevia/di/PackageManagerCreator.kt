/*
 * Creates a new PackageManager each time it is invoked, wrapping the Android Context taken from
 * the Koin registry of its module definition and exposing it as PackageManagerInterface.
 */
package de.rennetra.dalnevia.di

import android.content.Context
import de.rennetra.dalnevia.utils.PackageManager
import de.rennetra.dalnevia.utils.PackageManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PackageManagerCreator(
    private val definition: ModuleDefinition
) : (ParameterList) -> PackageManagerInterface {

    override fun invoke(it: ParameterList): PackageManagerInterface = definition.let {
        // A null or non-Context result makes this cast throw before PackageManager is built.
        val context: Context = it.koinContext.instanceRegistry.n(InstanceRequest("",Context::class, null, emptyParameterDefinition())) as Context
        PackageManager(context)
    }
}
