/*
 * Holds a single lambda that renders one HDLStatusCard inside a Column with 20 dp padding, aligned
 * to the top start. The card gets its texts through StatusCardProperties with an empty stateName.
 * Its modifier is passed as a separate argument, a bare Modifier, rather than inside the
 * properties object.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.properties.StatusCardProperties

internal object ComposableSingletonsHDLStatusCardKt {
    /**
     * The state name is empty, so a tap reports an empty state.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HDLStatusCard(
                StatusCardProperties(
                    title = "Bio logical Age",
                    subtitle = "Currently Collecting daa and preparing calculation",
                    alertTitle = "Next update Monday Nov 28, 2023",
                    stateName = ""
                ),
                modifier = Modifier
            )
        }
    }
}
