/*
 * Holds success-screen content; only the nullable image is a var, so it can be reassigned after
 * construction.
 */
package de.rennetra.dalnevia.wearable.model

import android.graphics.drawable.Drawable

data class WearableConnectionSuccessUIData(
    var image: Drawable?,
    val title: String,
    val description: String,
    val buttonTitle: String
)
