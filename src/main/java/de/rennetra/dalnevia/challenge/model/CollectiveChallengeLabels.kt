/*
 * Carries display strings for the target and actual values, plus an optional activity-type
 * drawable.
 */
package de.rennetra.dalnevia.challenge.model

import android.graphics.drawable.Drawable

data class CollectiveChallengeLabels (
    val targetedValueString: String?,
    val actualValueString: String?,
    val activityTypeImageResource: Drawable?

)
