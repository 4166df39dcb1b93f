/*
 * Models the outcomes of a disconnect-success screen as a closed set of cases, so a `when` over
 * them can be exhaustive without an else branch.
 */
package de.rennetra.dalnevia.wearable.model

import android.graphics.drawable.Drawable

sealed class WearableDisconnectSuccessUI {
    object Close : WearableDisconnectSuccessUI()
    object EnableTracker : WearableDisconnectSuccessUI()
    /**
     * Carries the displayed content; `icon` is nullable, so the renderer must handle a missing
     * drawable.
     */
    data class WearableDisconnectSuccess(
        val icon: Drawable?,
        val title: String,
        val description: String,
        val trackButtonTile: String,
        val buttonTitle: String
    ) : WearableDisconnectSuccessUI()

}
