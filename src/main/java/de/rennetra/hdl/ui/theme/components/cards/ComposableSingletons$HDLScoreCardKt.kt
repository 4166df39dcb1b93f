/*
 * Holds three score-card sample lambdas, and the first composes nothing at all. The other two each
 * draw an 80 dp wide HDLScoreCard with score "120/120", type EDUCATIONAL and an empty
 * activityTypeName. The second has a long title and rewards "20/20", while the third has a short
 * title and an empty rewards string.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.properties.ScoreCardProperties

internal object ComposableSingletonsHDLScoreCardKt {
    val firstContent: @Composable () -> Unit = {}

    val secondContent: @Composable () -> Unit = {
        HDLScoreCard(
            properties = ScoreCardProperties(
                modifier = Modifier.width(80.dp),
                title = "this is title 2 line text this is title 2 line text",
                score = "120/120",
                scoreType = ScoreType.EDUCATIONAL,
                rewards = "20/20",
                activityTypeName = ""
            )
        )
    }

    val thirdContent: @Composable () -> Unit = {
        HDLScoreCard(
            properties = ScoreCardProperties(
                modifier = Modifier.width(80.dp),
                title = "this is title",
                score = "120/120",
                scoreType = ScoreType.EDUCATIONAL,
                rewards = "",
                activityTypeName = ""
            )
        )
    }
}
