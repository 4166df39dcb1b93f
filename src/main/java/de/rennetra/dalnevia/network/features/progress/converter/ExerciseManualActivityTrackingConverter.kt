/*
 * Maps an exercise manual-tracking entry to the ManualTrackingRemoteData body that
 * ProgressService.saveManualTracking posts, sending the intensity as its enum constant name and
 * narrowing minutes to Int.
 */
package de.rennetra.dalnevia.network.features.progress.converter

import de.rennetra.dalnevia.network.features.progress.model.ManualTrackingRemoteData
import de.rennetra.dalnevia.progress.model.ExerciseManualTracking

class ExerciseManualActivityTrackingConverter {
    operator fun invoke(data: ExerciseManualTracking): ManualTrackingRemoteData {
        return ManualTrackingRemoteData(
            activityValue = data.minutes.toInt(),
            activityIntensity = data.intenseLevel.name,
            activityType = data.activityName,
        )
    }
}
