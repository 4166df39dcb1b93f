/*
 * Holds one composable lambda that draws ConnectedTrackerFlowInImage from three drawable
 * resources, passing an empty string as its second argument.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.runtime.Composable

// Shared composable content showing the tracker data flow image.
object ComposableSingletonsConnectedWearableTrackerStatusScreen {

    val lambda1: @Composable () -> Unit = {
        ConnectedTrackerFlowInImage(
            ch.css.active365.R.drawable.ic_wearable_data_flow,
            "",
            ch.css.active365.R.drawable.ic_dalnevia_wearable,
            ch.css.active365.R.drawable.ic_arrow_wearable
        )
    }
}
