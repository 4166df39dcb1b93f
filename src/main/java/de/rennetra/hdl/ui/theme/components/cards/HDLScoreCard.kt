/*
 * Draws a clickable score card as a rounded column holding a title, a score with a coloured dot
 * and an optional reward line with an icon. HDLScoreCard takes every value from
 * ScoreCardProperties and hands the pieces to three private composables, always in the order
 * Title, Score, Reward. A tap passes the card's activity type name to the optional callback. The
 * two previews show the card with and without a reward.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.rewardIcon
import de.rennetra.hdl.ui.theme.components.cards.properties.ScoreCardProperties

@Composable
private fun Title(text: String) {
    val titleFontSize = HDLTheme.typography.title.fontSize
    // Takes one line height as four thirds of the font size, so 18sp gives 24sp; the block below
    // doubles that to 48sp and converts it to dp.
    val heightInDp = titleFontSize * 4 / 3
    // Reserve room for two lines of title text
    val heightInDpDefault = with (LocalDensity.current) {
        (heightInDp * 2).toDp()
    }
    // The minimum height keeps one-line titles as tall as two-line ones, so cards in a row line
    // up, and the text stays vertically centred in that space.
    Row(
        modifier = Modifier.sizeIn(minHeight = heightInDpDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The two-line limit matches the reserved height; longer titles are cut off rather than
        // making the card taller.
        Text(
            text = text,
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.title,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Composable
private fun Score(scoreText: String, scoreType: ScoreType) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = 4.dp)
    ) {
        Text(
            text = scoreText,
            modifier = Modifier.padding(end = 5.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.score
        )

        // An empty Card clipped to a circle serves as a 6dp dot whose colour comes from
        // scoreType.dotColor.
        Card(
            modifier = Modifier
                .size(6.dp)
                .clip(shape = CircleShape),
            backgroundColor = scoreType.dotColor,
            content = {}
        )
    }
}

@Composable
private fun Reward(rewardText: String) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Text(
            text = rewardText,
            modifier = Modifier.padding(end = 5.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.reward
        )

        // Shows the theme's reward icon at 11dp next to the reward text.
        Image(
            modifier = Modifier.size(11.dp),
            painter = painterResource(
                HDLTheme.Icons.rewardIcon()
            ),
            contentDescription = ""
        )
    }
}

@Composable
fun HDLScoreCard(
    properties: ScoreCardProperties,
    onClick: ((activityType: String) -> Unit)? = null,
) {
    // The caller's modifier comes first, so its size wraps the background. The background comes
    // before the padding, so it also fills the padded edge. Because clickable comes after the
    // padding, taps on that edge are not handled.
    Column(
        modifier = properties.modifier
            .background(
                color = HDLTheme.colors.cardBackground,
                shape = RoundedCornerShape(HDLTheme.borderRadius.card)
            )
            .padding(
                start = 4.dp,
                top = 12.dp,
                end = 4.dp,
                bottom = 16.dp
            )
            .clickable {
                // With no callback the card still takes the click but does nothing.
                onClick?.invoke(properties.activityTypeName)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Title(text = properties.title)
        Score(scoreText = properties.score, scoreType = properties.scoreType)

        // When rewards is null the reward row is left out and the card is one row shorter.
        properties.rewards?.let {rewards ->
            Reward(rewardText = rewards)
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewHDLScoreCard() {
    HDLTheme {
        HDLScoreCard(properties = ScoreCardProperties(
            modifier = Modifier
                .width(152.dp),
            activityTypeName = "LANGUAGE",
            title = "Sprachentwicklung",
            score = "1500",
            scoreType = ScoreType.HIGH,
            rewards = "+20"
        ))
    }
}

/**
 * Covers the null-reward branch, so the layout can be checked without the reward row.
 */
@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewHDLScoreCardWithoutReward() {
    HDLTheme {
        HDLScoreCard(properties = ScoreCardProperties(
            modifier = Modifier
                .width(152.dp),
            activityTypeName = "LANGUAGE",
            title = "Sprachentwicklung",
            score = "1500",
            scoreType = ScoreType.HIGH,
            rewards = null
        ))
    }
}
