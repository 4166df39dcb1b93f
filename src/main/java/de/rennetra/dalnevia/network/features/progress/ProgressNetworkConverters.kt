/*
 * Groups the two manual-tracking converters into one constructor argument for ProgressInteractor,
 * which uses each one in its matching save method.
 */
package de.rennetra.dalnevia.network.features.progress

import de.rennetra.dalnevia.network.features.progress.converter.ExerciseManualActivityTrackingConverter
import de.rennetra.dalnevia.network.features.progress.converter.MindfulManualActivityTrackingConverter

data class ProgressNetworkConverters(
    val exerciseManualActivityTrackingConverter: ExerciseManualActivityTrackingConverter,
    val mindfulManualActivityTrackingConverter: MindfulManualActivityTrackingConverter,
)
