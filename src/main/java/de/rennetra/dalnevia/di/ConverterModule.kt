/*
 * Registers with Koin one shared ProgressNetworkConverters built from the exercise and mindful
 * manual-activity tracking converters.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.progress.ProgressNetworkConverters
import de.rennetra.dalnevia.network.features.progress.converter.ExerciseManualActivityTrackingConverter
import de.rennetra.dalnevia.network.features.progress.converter.MindfulManualActivityTrackingConverter
import org.koin.dsl.module.module

val ConverterModule = module {
    single {
        // Both converters are resolved on first request, so their definitions must be in a loaded
        // module or creation fails.
        ProgressNetworkConverters(
            get<ExerciseManualActivityTrackingConverter>(),
            get<MindfulManualActivityTrackingConverter>()
        )
    }
}
