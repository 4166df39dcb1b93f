/*
 * Renders a highlights section: a localized heading followed by one overview card for each list
 * entry, stacked top to bottom in a start-aligned column.
 */
package de.rennetra.dalnevia.progress.ui.screens.progress_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ch.css.active365.R

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.overViewCard
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties

@Composable
fun ActivityHighLights(list: List<OverViewCardProperties>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is shown even when the list is empty, with 24dp of space above and below it.
        Text(
            text = stringResource(R.string.highlights_generic),
            modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
            color = HDLTheme.colors.textPrimary,
            style = HDLTheme.typography.sectionTitle,
        )
        // Cards appear in list order. Each one is followed by a 16dp spacer, so the last card also
        // leaves a gap at the end.
        list.forEach {
            overViewCard(overViewCardProperties = it)
            Spacer(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
