package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.runtime.Composable

// Shared composable content of the try-again view with a no-op action.
object ComposableSingletonsTryAgainScreen {

    /**
     * The trailing lambda is empty, so retrying does nothing here.
     */
    val lambda1: @Composable () -> Unit = {
        TryAgainView(1224) {}
    }
}
