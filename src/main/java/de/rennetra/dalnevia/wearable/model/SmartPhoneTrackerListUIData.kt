/*
 * Immutable holder of texts and an optional drawable for a tracker list screen; every field
 * accepts null.
 */
package de.rennetra.dalnevia.wearable.model

import android.graphics.drawable.Drawable

data class SmartPhoneTrackerListUIData(
    val title : String?,
    val googleFitImage: Drawable?,
    val googleFitTitle : String?,
    val byIntentTitle : String?,
    val byIntentButtonTitle : String?,
    val titleTwo : String?,
    val description : String?
)
