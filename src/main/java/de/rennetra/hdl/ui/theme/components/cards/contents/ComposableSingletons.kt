package de.rennetra.hdl.ui.theme.components.cards.contents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.MileStoneProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * Fixed sample milestone data rendered through MileStoneView; the thresholds 10000–70000 are
 * ascending and the current value 35000 falls between 30000 and 50000.
 */
val milestoneViewLambda : @Composable() () -> Unit = {
    MileStoneView(MileStoneProperties(listOf(10000, 30000, 50000, 70000), "K", 35000, "20/40", "you will receive these diamonds in your account every monday", 300, ActivityTypes.MINDFUL), Modifier)
}
