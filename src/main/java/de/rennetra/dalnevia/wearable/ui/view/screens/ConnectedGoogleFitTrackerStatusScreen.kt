/*
 * Renders a tracker status screen as a single lazy-list item: a disconnect control, a data-request
 * button, a caption, explanatory text and two info cards. The view model's needsSyncState sets the
 * button's label, its enabled status and whether the caption is shown. Tapping the button clears
 * that state before calling the request callback. All texts, the callback and the card contents
 * come from the passed GoogleFitTrackerStatusUI.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.dalnevia.wearable.model.GoogleFitTrackerStatusUI
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel

/**
 * Shared horizontal inset; being public and top-level, it is visible to other files in this
 * package.
 */
val screenPadding = 24.dp

@Composable
fun ConnectedGoogleFitTrackerStatusScreen(
    googleFitTrackerStatusUI: GoogleFitTrackerStatusUI,
    viewModel: ConnectedTrackerInfoViewModel
) {
    // Called directly in the composable body, so it runs on each recomposition of this screen, not
    // only on first display.
    viewModel.startSyncStatusTimer()

    LazyColumn(
        modifier = Modifier
            .background(HDLTheme.colors.background)
            .padding(top = 20.dp)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // All content sits in one item, so the list scrolls it as one block rather than composing
        // sections lazily.
        item {
            // The button and the caption below both read this one value, so they always agree.
            val state = viewModel.needsSyncState

            Column(
                modifier = Modifier
                    .padding(horizontal = screenPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TrackerDisconnect(googleFitTrackerStatusUI.onClickDisconnect)
            }

            // With state true, the button shows updateHealth and is NORMAL; with state false, it
            // shows dataRequestedTitle and is DISABLED.
            HDLOutlinedButton(
                properties = ButtonProperties(
                    text = if(!state.value) googleFitTrackerStatusUI.dataRequestedTitle else googleFitTrackerStatusUI.updateHealth,
                    modifier = Modifier
                        .padding(start = screenPadding, top = 40.dp, end = screenPadding, bottom = 8.dp)
                        .fillMaxWidth(),
                    buttonStatus = if(state.value) ButtonStatus.NORMAL else ButtonStatus.DISABLED,
                )
            ) {
                // Cleared before the callback, so the disabled label and the caption switch on no
                // matter what the callback does.
                state.value = false
                googleFitTrackerStatusUI.onClickRequestData.invoke()
            }

            // Visible exactly while the button is disabled; it fades in starting from 40% opacity.
            AnimatedVisibility(visible = state.value.not(), enter = fadeIn(initialAlpha = 0.4f)) {
                Text(
                    text = googleFitTrackerStatusUI.dataRequestedInfo,
                    modifier = Modifier
                        .padding(horizontal = 28.dp)
                        .fillMaxWidth(),
                    color = HDLTheme.colors.text,
                    style = HDLTheme.typography.caption,
                )
            }

            Text(
                text = googleFitTrackerStatusUI.dataNotMatching,
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.body,
                modifier = Modifier
                    .padding(start = screenPadding, top = 40.dp, end = screenPadding, bottom = 24.dp)
                    .fillMaxWidth()
            )

            HDLInfoCard(properties = googleFitTrackerStatusUI.fitSettingsCard)

            // This wrapper only adds 24dp of vertical padding around the second card.
            Column(
                modifier = Modifier.padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HDLInfoCard(googleFitTrackerStatusUI.googleFitCard)
            }
        }

    }
}
