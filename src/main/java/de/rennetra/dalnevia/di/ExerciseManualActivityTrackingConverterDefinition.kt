/*
 * Supplies Koin with ExerciseManualActivityTrackingConverter instances, built with no constructor
 * arguments and no registry lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.progress.converter.ExerciseManualActivityTrackingConverter
import org.koin.core.parameter.ParameterList

/**
 * Each invoke call returns a new converter.
 */
internal object ExerciseManualActivityTrackingConverterDefinition : Function1<ParameterList, ExerciseManualActivityTrackingConverter> {
    override fun invoke(it: ParameterList) = ExerciseManualActivityTrackingConverter()
}
