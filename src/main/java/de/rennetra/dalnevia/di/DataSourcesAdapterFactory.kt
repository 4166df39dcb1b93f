/*
 * Creates a DataSourcesAdapter whose only dependency, a DataSourcesAdapterHelper, comes from the
 * Koin registry instead of being constructed inline.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapter
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapterHelper

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class DataSourcesAdapterFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> DataSourcesAdapter {
    override fun invoke(it: ParameterList): DataSourcesAdapter {
        // The helper is resolved by type with no name or parameters, so it is whatever the default
        // DataSourcesAdapterHelper binding provides.
        return DataSourcesAdapter(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", DataSourcesAdapterHelper::class, null, emptyParameterDefinition()))
        )
    }
}
