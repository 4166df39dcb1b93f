/*
 * Draws a row of score cards from the view model's current list of card properties. The cards are
 * spread evenly across the full width, and a 15 dp spacer goes above them. An empty list draws
 * nothing at all, not even the spacer. onClick is optional; when it is null, tapping a card does
 * nothing.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.HDLScoreCard
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel

@Composable
fun WeeklyProgressScoreCard(
    viewModel: NewProgressViewModel,
    onClick: ((String) -> Unit)? = null
) {

    val data = viewModel.scoreCardsStateView.value

    if(data.isNotEmpty()) {
        Spacer(
            modifier = Modifier.size(15.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            data.forEach {
                HDLScoreCard(
                    properties = it
                ){
                    // The safe call skips the invocation when no handler was supplied.
                    onClick?.invoke(it)
                }
            }

        }
    }
}
