/*
 * One manual activity entry whose value and intensity stay mutable while its type is fixed once
 * built.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class ManualTrackingRemoteData(
        var activityValue: Int? = null,
        var activityIntensity: String? = null,
        val activityType: String? = null,
)
