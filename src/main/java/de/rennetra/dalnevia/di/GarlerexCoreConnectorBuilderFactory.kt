/*
 * Provides Koin with a GarlerexCoreConnectorBuilder, which needs the Android application object in
 * addition to a registry lookup.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder

import org.koin.android.ext.koin.androidApplication
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Creates a GarlerexCoreConnectorBuilder from the Android application context plus the default
 * SharedPreferenceManager binding. The ParameterList argument is unused.
 */
internal class GarlerexCoreConnectorBuilderFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> GarlerexCoreConnectorBuilder {
    override fun invoke(it: ParameterList): GarlerexCoreConnectorBuilder {
        // androidApplication() reads the Application registered with Koin, so this factory depends
        // on Koin having been started with an Android context. The preference manager is then
        // taken from its default, unnamed binding.
        return GarlerexCoreConnectorBuilder(
            definition.androidApplication(),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class, null, emptyParameterDefinition()))
        )
    }
}
