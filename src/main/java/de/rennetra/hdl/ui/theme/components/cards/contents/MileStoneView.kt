package de.rennetra.hdl.ui.theme.components.cards.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.RewardsCard
import de.rennetra.hdl.ui.theme.components.cards.properties.MileStoneProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * Draws the description text beneath the progress bar.
 *
 * @param modifier Modifier
 * @param text Text
 */
@Composable
private fun DescriptionView(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.body,
        textAlign = TextAlign.Center
    )
}

/**
 * Draws the activity icon appearing on the progress bar.
 * The icon depends on the type of activity.
 *
 * @param modifier - resizing the icon
 * @param activityType - setting the icon depending on the activity type
 */
@Composable
private fun ImageView(modifier: Modifier, activityType: ActivityTypes) {
    //set icon by activity type
    val icon = when (activityType) {
        // Activity types outside these three fall back to the default icon.
        ActivityTypes.EDUCATIONAL -> R.drawable.milestone_educational
        ActivityTypes.MINDFUL -> R.drawable.milestone_mindful
        ActivityTypes.EXERCISE -> R.drawable.milestone_exercise
        else -> R.drawable.milestone_default
    }

    Image(
        painterResource(id = icon),
        contentDescription = "a",
        modifier = modifier.size(20.dp),
    )
}

/**
 * Draws a Label.
 *
 * @param modifier Modifier
 * @param text String
 */
@Composable
private fun LabelView(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.caption,
        textAlign = TextAlign.Start
    )
}

/**
 * Draws a card containing milestones.
 * Milestones are drawn in form a progress bar.
 *
 * @param properties [MileStoneProperties] -> Properties the milestone card needs to work/be build
 * @param modifier Modifier for applying additional styling
 */
@Composable
fun MileStoneView(properties: MileStoneProperties, modifier: Modifier) {
    // Progress is the fraction of the last interval reached, so the last entry of
    // activityIntervals is the goal. An empty list throws here, and a last entry of zero gives a
    // NaN or infinite progress. Example: value 1500 of intervals [500, 1000, 2000] gives 0.75.
    val progress = properties.activityValue / properties.activityIntervals.last().toFloat()

    // The intrinsic minimum height lets the column size itself to its children while the icons and
    // labels are placed by offset.
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight().height(IntrinsicSize.Min), Arrangement.Top, Alignment.CenterHorizontally) {
        RewardsCard(properties.rewards, Modifier)

        //Label
        Box(Modifier.padding(top = 20.dp).fillMaxWidth().wrapContentHeight()) {
            ///Milestone Labels
            ProgressLabelView(
                properties.activityIntervals,
                properties.itemWidth.toFloat(),
                properties.activityIntervalsTitle
            )

        }

        //Progress Bar
        Box(Modifier.padding(top = 3.dp).fillMaxWidth().wrapContentHeight()) {
            ProgressView(
                modifier = Modifier.fillMaxWidth()
                    .clip(CircleShape)
                    .height(8.dp)
                    .align(Alignment.CenterStart),
                progress,
                properties.activityType
            )

            //VISIBLE ICONS
            Box(Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.CenterStart)) {
                ProgressIconView(
                    properties.activityIntervals,
                    properties.itemWidth.toFloat(),
                    properties.activityValue,
                    properties.activityType
                )

            }
        }

        // Conditional diamond description
        if (properties.diamondDescription != null) {
            // The description is drawn only when diamondDescription is set; leaving it null drops
            // the text and its top padding.
            DescriptionView(
                text = properties.diamondDescription,
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}

@Composable
@Preview
@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR", "UnusedPrivateMember")
internal fun PreViwHDlOverViewCard() {
    // The preview draws only the themed background box and no milestone card.
    HDLTheme {
        Box(Modifier.background(HDLTheme.colors.foreground).padding(20.dp)) {}
    }
}


/**
 * Draws a row of Icons. Full Icons indicate that the respective milestone is reached.
 *
 * @param list List<Int>
 * @param width Float
 * @param value Int
 * @param type [ActivityTypes]
 */
@Composable
private fun ProgressIconView(
    list: List<Int>,
    width: Float,
    value: Int,
    type: ActivityTypes
) {
    // Each milestone sits at its share of the last interval times itemWidth, read as dp. Example:
    // interval 1000 of last 2000 with width 300 gives x = 150.
    val divider = list.last().toFloat()

    list.forEach { i ->
        val x = i.div(divider) * width
        // A milestone counts as reached once the value equals or passes it, so reached and
        // unreached icons split at the first interval above the value.
        if (i <= value) {
            // Shifting left by 20 dp, the icon size, puts the icon's right edge on the milestone
            // point instead of its left edge.
            ImageView(modifier = Modifier.offset(x = (x.dp - 20.dp), y = 0.dp), activityType = type)
        } else {
            UnImageView(modifier = Modifier.offset(x = (x.dp - 20.dp), y = 0.dp))
        }
    }
}

/**
 * Draws Labels.
 *
 * @param list List<Int>
 * @param width Float
 * @param label String?
 */
@Composable
private fun ProgressLabelView(
    list: List<Int>,
    width: Float,
    label: String?
) {
    // Uses the same scaling as the icons, so labels and icons line up on the same points.
    val divider = list.last().toFloat()

    list.forEach { i ->
        val x = i.div(divider) * width
        var s = i.toString()
        // Values of a thousand or more are shown in thousands with the label as suffix; integer
        // division drops the remainder, so 1500 shows as "1" plus label. A null label is appended
        // as the text "null".
        if (i >= 1000) {
            s = (i / 1000).toString() + label
        }
        // Longer labels are shifted further left so their text ends near the milestone point: 14
        // dp for one character, 17 for two, 20 for three or more.
        val padding = when (s.length) {
            0, 1 -> {
                14
            }
            2 -> {
                17
            }
            else -> {
                20
            }
        }

        LabelView(Modifier.offset(x = (x.dp - (padding).dp), y = 0.dp), s)
    }

}

/**
 * Draws a progress bar displayed by milestones.
 *
 * @param modifier Modifier
 * @param progress Float
 * @param type [ActivityTypes]
 */
@Composable
private fun ProgressView(
    modifier: Modifier,
    progress: Float,
    type: ActivityTypes
) {
    val color = when (type) {
        // The bar colour follows the same type mapping as the icons, with the neutral colour for
        // any other type.
        ActivityTypes.EDUCATIONAL -> HDLTheme.colors.educational
        ActivityTypes.MINDFUL -> HDLTheme.colors.mindful
        ActivityTypes.EXERCISE -> HDLTheme.colors.exercise
        else -> HDLTheme.colors.neutral
    }

    LinearProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        backgroundColor = HDLTheme.colors.track
    )
}

/**
 * Draws the icon of a milestone that is not reached yet.
 *
 * @param modifier Modifier
 */
@Composable
private fun UnImageView(modifier: Modifier) {
    Image(
        painterResource(id = R.drawable.milestone_unreached),
        contentDescription = "a",
        modifier = modifier.size(20.dp),
    )
}
