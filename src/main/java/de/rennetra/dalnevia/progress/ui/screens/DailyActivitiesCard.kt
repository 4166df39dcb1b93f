/*
 * Renders the progress screen's list of activity cards from the view model's current card state,
 * under a centered heading. Each composition first resets the shared chart values centerPointInDP
 * and sharedOffset to zero. Only when the list holds at least one entry does it draw the heading
 * and one HDLActivityCard per entry, passing the activity type chosen inside a card to
 * onItemSelected.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.HDLActivityCard
import de.rennetra.hdl.ui.theme.components.chart.centerPointInDP
import de.rennetra.hdl.ui.theme.components.chart.sharedOffset
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel

@Composable
fun renderDailyActivitiesCard(
    viewModel: NewProgressViewModel,
    onItemSelected: (String) -> Unit,
) {
    // Activity Cards
    val activityCardStatsViewState =
        viewModel.activityCardsStateView.value


    // Reset chart center point in DP Unit
    centerPointInDP = Pair(0f, 0f)

    // Reset chart shared offset
    sharedOffset = 0f


    // When the state is null or empty, neither the heading nor the column is drawn, but the chart
    // resets above have already run.
    if (!activityCardStatsViewState.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(id = R.string.progress_graphs_title),
            modifier = Modifier.fillMaxWidth(),
            color = HDLTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = HDLTheme.typography.headline
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Entries are drawn in list order, and each one, including the last, is followed by a
            // 15dp spacer.
            activityCardStatsViewState.forEach {
                val modifier = it.modifier.clickable {
                    onItemSelected(it.activityCard.activityTypes)
                }
                // The card reports a selected activity type through this lambda, which hands it
                // straight to the caller's onItemSelected.
                HDLActivityCard(it) { activityType -> onItemSelected(activityType) }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
