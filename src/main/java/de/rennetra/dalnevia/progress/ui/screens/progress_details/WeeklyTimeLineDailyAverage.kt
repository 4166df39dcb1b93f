/*
 * Stacks one overview card for each entry, with a 16dp gap after each, after setting each entry's
 * milestone width from the screen width.
 */
package de.rennetra.dalnevia.progress.ui.screens.progress_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.components.cards.overViewCard
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties

@Composable
fun WeeklyTimeLineDailyAverage(list: List<OverViewCardProperties>) {
    list.forEach {
        val config = LocalConfiguration.current
        // The width is a plain Int, the screen width minus 88 (360 gives 272). Entries without
        // mileStoneProperties are left unchanged but still rendered.
        it.mileStoneProperties?.itemWidth = config.screenWidthDp - 88
        overViewCard(overViewCardProperties = it)
        Spacer(modifier = Modifier.padding(top = 16.dp))
    }
}
