/*
 * Shows the state of the user's fitness tracker on the progress screen, based on the tracker info
 * the view model currently holds. When that info is absent, nothing is drawn. A connected tracker
 * gets a clickable row with its name and image. Otherwise a connect prompt card is shown. Both
 * paths call the caller's onClick with the same tracker info, so the caller decides what a tap
 * leads to.
 */
package de.rennetra.dalnevia.progress.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.buttons.HDLConnectedTrackerButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel
import de.rennetra.dalnevia.wearable.ui.view.screens.InfoCard
import de.rennetra.dalnevia.wearable.ui.view.screens.trackerConnectButton

@Composable
fun TrackerConnectionCard(
    viewModel: NewProgressViewModel,
    context: Context,
    onClick: (TrackerInfo) -> Unit,
) {
    // This reads the view model's current tracker info at composition time; a null value skips the
    // whole card, so it takes up no space.
    val infoTracker = viewModel.trackerInfoStateView.value
    infoTracker?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if(infoTracker.connected) {

                // The whole row is the tap target, so tapping the image or either text passes the
                // connected tracker's info to onClick.
                Row(modifier = Modifier.clickable {
                    onClick(infoTracker)
                }, horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    // When there is no dataSource, an empty string is used both for the name
                    // inserted into the connected-wearable text and for the image URL.
                    var trackerVersion: String =
                        infoTracker.dataSource?.typeName ?: ""
                    var connectedWearable = stringResource(id = R.string.connected_wearable_android, trackerVersion)
                    // The updated text is a fixed resource and does not depend on any sync time in
                    // the tracker info.
                    var lastUpdated = stringResource(id = R.string.updated_several_times)
                    val url = infoTracker.dataSource?.imagePath ?: ""

                    HDLConnectedTrackerButton(
                        properties = TrackerButtonProperties(
                            trackerName = connectedWearable,
                            updated = lastUpdated,
                            imageUrl = url
                        )
                    )
                }
            }
            else {
                // trackerConnectButton builds the prompt card's properties from the context, and
                // its click handler passes the unconnected tracker info to onClick.
                InfoCard(properties = trackerConnectButton(context) {
                    onClick(infoTracker)
                })
            }
        }
    }
}
