package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.runtime.Composable

// Shared composable content of the info card view.
object ComposableSingletonsInfoCadComposeView {

    /**
     * Holds one fixed lambda so recomposition reuses the same instance.
     */
    val lambda1: @Composable () -> Unit = {
        connected()
    }
}
