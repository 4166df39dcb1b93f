/*
 * Three composables draw list pieces: a header with an optional uppercased title and optional
 * subtitle, a themed list item, and a centered loading spinner. Header and item each emit a
 * trailing spacer into the caller's layout, so consecutive calls space themselves without extra
 * code.
 */
package de.rennetra.hdl.ui.theme.components.lists

import de.rennetra.hdl.ui.theme.HDLTheme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.listitems.HDLListItem
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

@Composable
fun Header(
    title: String?,
    subtitle: String?
) {
    // Padding is applied before fillMaxWidth, so the text sits inset 24dp on each side within the
    // full width.
    Column(modifier = Modifier
        .padding(horizontal = 24.dp)
        .fillMaxWidth()) {

        // A null title or subtitle is skipped; with both null the Column is empty, yet the 24dp
        // spacer below still appears.
        if(title != null) {
            Text(
                text = title.uppercase(),
                color = HDLTheme.colors.sectionTitle,
                style = HDLTheme.typography.sectionTitle
            )
        }
        if(subtitle != null) {
            Text(
                text = subtitle,
                color = HDLTheme.colors.sectionSubtitle,
                style = HDLTheme.typography.sectionSubtitle
            )
        }
    }
    // The Spacer is outside the Column, so it is emitted into the caller's layout.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun Item(listItem: ListItemProperties) {
    HDLListItem(listItem)
    // Every item, the last included, is followed by an 8dp gap.
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun LoadingItem() {
    // The test tag lets UI tests find the spinner; wrapContentSize keeps it at natural size,
    // centered within the padded full-width area.
    CircularProgressIndicator(
        modifier = Modifier
            .testTag("LoadingIndicator")
            .fillMaxWidth()
            .padding(16.dp)
            .wrapContentSize(align = Alignment.Center),
        color = HDLTheme.colors.loadingIndicator
    )
}
