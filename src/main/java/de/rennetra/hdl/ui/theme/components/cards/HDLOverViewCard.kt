/*
 * Draws an activity overview card whose colours, text styles and corner radius all come from
 * HDLTheme, so the nearest theme provider decides how it looks. The properties are read from top
 * to bottom. Each optional part (subtitle, milestones, time range) is drawn only when its property
 * is non-null.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.contents.MileStoneView
import de.rennetra.hdl.ui.theme.components.cards.properties.DescriptionTextType
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.progress.HDLTimeRange

/**
 * Overview of one activity: title, the total with its unit, the insight line, then the milestones
 * or the time range when given.
 */
@Composable
fun overViewCard(overViewCardProperties: OverViewCardProperties, modifier: Modifier = Modifier) {
    val properties = overViewCardProperties
    Column(
        modifier = modifier.fillMaxWidth()
            .background(HDLTheme.colors.cardBackground, RoundedCornerShape(HDLTheme.borderRadius.card))
            .padding(16.dp)
    ) {
        Text(properties.title, color = HDLTheme.colors.textPrimary, style = HDLTheme.typography.cardTitle)
        properties.subtitle?.let { Text(it, color = HDLTheme.colors.textSecondary, style = HDLTheme.typography.caption) }
        // Bottom alignment lines the smaller unit text up with the foot of the larger total.
        Row(verticalAlignment = Alignment.Bottom, modifier = Modifier.padding(top = 8.dp)) {
            Text(properties.total, color = HDLTheme.colors.textPrimary, style = HDLTheme.typography.value)
            // The positional arguments here are text, modifier and colour. The 4 dp start padding
            // keeps the unit off the number.
            Text(properties.totalUnitType, Modifier.padding(start = 4.dp), HDLTheme.colors.textSecondary, style = HDLTheme.typography.caption)
        }
        // Only DescriptionTextType.WARNING switches to the warning colour; every other type uses
        // the secondary text colour.
        Text(
            properties.insight,
            color = if (properties.descriptionTextType == DescriptionTextType.WARNING) HDLTheme.colors.warning else HDLTheme.colors.textSecondary,
            style = HDLTheme.typography.body
        )
        // When both are set, the milestones come first and the time range follows, each 16 dp
        // below the part above it.
        properties.mileStoneProperties?.let { MileStoneView(it, Modifier.padding(top = 16.dp)) }
        properties.timeRangeProperties?.let { HDLTimeRange(it, Modifier.padding(top = 16.dp)) }
    }
}
