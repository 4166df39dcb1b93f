/*
 * Supplies Koin with a ConnectedWearableDataSource backed by ConnectedWearableDataSourceImpl,
 * which gets the SharedPreferenceManager resolved from the module definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSourceImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ConnectedWearableDataSourceFactory(private val definition: ModuleDefinition) :
    (ParameterList) -> ConnectedWearableDataSource {
    /**
     * Parameters are unused, and each invocation builds a new implementation instance around
     * whatever SharedPreferenceManager Koin returns.
     */
    override fun invoke(it: ParameterList): ConnectedWearableDataSource {
        return ConnectedWearableDataSourceImpl(
            definition.get<SharedPreferenceManager>()
        )
    }
}
