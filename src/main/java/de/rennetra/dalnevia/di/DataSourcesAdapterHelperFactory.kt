/*
 * Returns a new DataSourcesAdapterHelper on each invoke, needs no registry access and ignores its
 * ParameterList.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapterHelper

import org.koin.core.parameter.ParameterList

internal object DataSourcesAdapterHelperFactory : (ParameterList) -> DataSourcesAdapterHelper {
    override fun invoke(it: ParameterList): DataSourcesAdapterHelper {
        return DataSourcesAdapterHelper()
    }
}
