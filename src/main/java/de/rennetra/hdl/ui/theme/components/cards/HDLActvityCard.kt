/*
 * Draws a clickable activity summary card with Jetpack Compose. A title and subtitle sit on top,
 * with a row below holding the activity value text on the left and optional bar charts on the
 * right. HDLActivityCard reads everything from an ActivityCardProperties and hands the
 * ActivityCard to ActivityTextItems, which adds a RewardsCard only when a reward string is
 * present. A click reports the card's activityTypes string to the caller. Colours, typography,
 * shadows and radii all come from HDLTheme, which both previews wrap around their content.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.rewardIcon
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCard
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChart
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChartBAM
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

/**
 * Card entry point. onItemSelected receives only activityCard.activityTypes, not the whole card,
 * so callers can route by that string alone.
 */
@Composable
internal fun HDLActivityCard(
    properties: ActivityCardProperties,
    onItemSelected: (activityTypes: String) -> Unit,
) {
    val activityCard = properties.activityCard
    // Modifier order matters here. The shadow comes before the background, so it is drawn beneath
    // the filled rounded shape. The clickable comes after the padding, so the 24 dp and 16 dp
    // insets lie outside the touch and ripple area; moving clickable earlier would make the
    // padding respond too.
    Row(
        modifier = properties.modifier
            .fillMaxWidth()
            .shadow(
                elevation = HDLTheme.Shadows.raisedShadow.elevation,
                shape = HDLTheme.Shadows.raisedShadow.shape
            )
            .background(
                color = HDLTheme.colors.cardBackground,
                shape = RoundedCornerShape(
                    HDLTheme.borderRadius.cardRadius
                )
            )
            .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 16.dp)
            .clickable { onItemSelected.invoke(activityCard.activityTypes) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = activityCard.title,
                    color = HDLTheme.colors.textPrimary,
                    style = HDLTheme.typography.cardTitle,
                )
                // The subtitle uses the theme's error colour when isError is set and the secondary
                // text colour otherwise, while the title above never changes colour.
                Text(
                    text = activityCard.subTitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = if (activityCard.isError) HDLTheme.colors.error else HDLTheme.colors.textSecondary,
                    style = HDLTheme.typography.caption
                )
            }

            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The value column is given 40 percent of the available width, and wrapContentSize
                // lets its texts keep their natural size inside that slot. For example, with 312
                // dp available the column takes 124.8 dp, and the chart row that follows fills the
                // remaining 187.2 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    ActivityTextItems(activityCard)
                }

                // Takes whatever width the text column left and pushes the charts to its right
                // edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Nothing is drawn here when barChartProperties is null. Inside it, barCharts
                    // and bamBarCharts are checked separately, so either chart, both side by side,
                    // or neither can appear.
                    if (null != properties.barChartProperties) {

                        if (null != properties.barChartProperties.barCharts)
                            // The size is fixed at 82 by 140 dp and the type is always STEPS,
                            // whatever the card's own activityTypes string says. The maximum,
                            // average and noDataText values are shared with the BAM chart below.
                            HDLBarChart(
                                BarChartProperties(
                                    barCharts = properties.barChartProperties.barCharts,
                                    maximum = properties.barChartProperties.maximum,
                                    average = properties.barChartProperties.average,
                                    cardHeight = 82.dp,
                                    cardWidth = 140.dp,
                                    noDataText = properties.barChartProperties.noDataText,
                                    averageText = "",
                                    activityTypes = ActivityTypes.STEPS
                                ),
                            )

                        if (null != properties.barChartProperties.bamBarCharts)
                            // Differs from the chart above by its 150 dp width, its BIOLOGICAL_AGE
                            // type, and the extra minimumValue and graphTitle parameters taken
                            // from the same properties.
                            HDLBarChartBAM(
                                BAMBarChartProperties(
                                    barCharts = properties.barChartProperties.bamBarCharts,
                                    maximum = properties.barChartProperties.maximum,
                                    average = properties.barChartProperties.average,
                                    cardHeight = 82.dp,
                                    cardWidth = 150.dp,
                                    noDataText = properties.barChartProperties.noDataText,
                                    averageText = "",
                                    activityTypes = ActivityTypes.BIOLOGICAL_AGE,
                                    minimumValue = properties.barChartProperties.minimumValue,
                                    graphTitle = "",
                                ),
                            )
                    }
                }
            }
        }
    }
}

/**
 * Emits its texts without a layout of its own, so they follow whatever layout the caller provides.
 * HDLActivityCard places them in a bottom-aligned Column that is 40 percent wide.
 */
@Composable
private fun ActivityTextItems(
    activityCard: ActivityCard,
) {
    Text(
        text = activityCard.activityValue, modifier = Modifier.padding(top = 8.dp),
        color = HDLTheme.colors.textPrimary,
        style = HDLTheme.typography.cardValue,
    )

    Text(
        text = activityCard.activityTitle,
        modifier = Modifier.padding(top = 2.dp),
        color = HDLTheme.colors.textSecondary,
        style = HDLTheme.typography.caption
    )
    // A null reward skips the reward row entirely; any non-null reward draws both the label and
    // the icon.
    if (null != activityCard.reward) {
        RewardsCard(activityCard.reward, modifier = Modifier.padding(top = 10.dp))
    }
}



/**
 * Shows a text label followed by the theme's reward icon, centred vertically. The caller's
 * modifier goes on the Row, which is how ActivityTextItems adds its 10 dp top gap.
 */
@Composable
fun RewardsCard(title: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = HDLTheme.colors.textPrimary,
            style = HDLTheme.typography.rewardLabel
        )

        // rewardIcon() supplies the drawable resource id that painterResource loads. The icon is
        // sized 12 by 10.8 dp and sits 2 dp after the label.
        Image(
            painter = painterResource(id = HDLTheme.Icons.rewardIcon()),
            modifier = Modifier
                .padding(start = 2.dp)
                .height(10.8.dp)
                .width(12.dp),
            contentDescription = ""
        )
    }
}

/**
 * Previews the value block with a "+10" reward in light and dark modes. title, subTitle and
 * activityTypes are filled only because the constructor takes them, since ActivityTextItems never
 * reads them.
 */
@PreviewLightDark
@Composable
fun PreviewRewardsCard() {
    HDLTheme { // Wrap with your custom HDLTheme
        ActivityTextItems(
            ActivityCard(
                activityValue = "10,000 Steps",
                activityTitle = "Goal Reached!",
                reward = "+10",
                title = "",
                subTitle = "",
                activityTypes = ""
            )
        )
    }
}

/**
 * Uses the same composable and sample data as PreviewRewardsCard, so this preview also shows the
 * value block rather than the full card.
 */
@PreviewLightDark
@Composable
fun PreviewCards() {
    HDLTheme { // Wrap with your custom HDLTheme
        ActivityTextItems(
            ActivityCard(
                activityValue = "10,000 Steps",
                activityTitle = "Goal Reached!",
                reward = "+10",
                title = "",
                subTitle = "",
                activityTypes = ""
            )
        )
    }
}
