/*
 * Supplies Koin with MindfulManualActivityTrackingConverter instances, built with no constructor
 * arguments and no registry lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.progress.converter.MindfulManualActivityTrackingConverter
import org.koin.core.parameter.ParameterList

/**
 * Each invoke call returns a new converter.
 */
internal object MindfulManualActivityTrackingConverterDefinition : Function1<ParameterList, MindfulManualActivityTrackingConverter> {
    override fun invoke(it: ParameterList) = MindfulManualActivityTrackingConverter()
}
