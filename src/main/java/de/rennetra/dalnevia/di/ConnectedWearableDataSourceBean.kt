/*
 * Supplies a Koin bean definition that builds a new ConnectedWearableDataSourceImpl on each call
 * from the module's SharedPreferenceManager, ignoring the passed parameters.
 */
package de.rennetra.dalnevia.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ConnectedWearableDataSourceBean(private val module: ModuleDefinition) :
    (ParameterList) -> de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource {
    override fun invoke(parameters: ParameterList) = de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSourceImpl(module.get<de.rennetra.dalnevia.utils.SharedPreferenceManager>())
}
