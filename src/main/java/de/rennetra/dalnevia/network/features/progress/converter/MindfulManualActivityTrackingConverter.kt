/*
 * Maps a mindful manual-tracking entry to the same ManualTrackingRemoteData body as the exercise
 * converter, but leaves activityIntensity unset because a mindful entry carries no intensity.
 */
package de.rennetra.dalnevia.network.features.progress.converter

import de.rennetra.dalnevia.network.features.progress.model.ManualTrackingRemoteData
import de.rennetra.dalnevia.progress.model.MindfulManualTracking

class MindfulManualActivityTrackingConverter {
    operator fun invoke(data: MindfulManualTracking): ManualTrackingRemoteData {
        return ManualTrackingRemoteData(
            activityValue = data.minutes.toInt(),
            activityType = data.activityName,
        )
    }
}
