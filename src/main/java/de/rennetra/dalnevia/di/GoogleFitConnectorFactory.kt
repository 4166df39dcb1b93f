/*
 * Builds a GoogleFitConnector from the default GoogleFitHelper and SharedPreferenceManager
 * bindings, both resolved by type from the Koin registry on each invoke.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.worker.GoogleFitHelper

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GoogleFitConnectorFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> GoogleFitConnector {
    override fun invoke(it: ParameterList): GoogleFitConnector {
        // The helper is passed first and the preference manager second, matching the connector's
        // positional constructor parameters. The ParameterList is ignored.
        return GoogleFitConnector(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GoogleFitHelper::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class, null, emptyParameterDefinition()))
        )
    }
}
