/*
 * Shows a message for a list with nothing to display: a full-width row on the theme background,
 * padded 24dp, holding a title above a subtitle, both in the theme text colour. The preview
 * renders it with sample strings.
 */
package de.rennetra.hdl.ui.theme.components.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

@Composable
@Preview
fun ListEmptyStatePreview() {
    HDLListEmptyState(title = "No diamonds yet this month", subtitle = "Check the rewards for opportunities!")
}

@Composable
fun HDLListEmptyState(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
){

    // The caller's modifier comes first, and fillMaxWidth, background and padding are chained
    // after it. Because background is applied before padding, the colour also fills the 24dp
    // padding area.
    HDLTheme {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HDLTheme.colors.background)
                .padding(24.dp),
        ) {
            // spacedBy puts 6dp only between the title and the subtitle, not above or below them.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The title and the subtitle differ only in typography style, title versus
                // subtitle.
                Text(
                    text = title,
                    style = HDLTheme.typography.title,
                    color = HDLTheme.colors.text
                )
                Text(
                    text = subtitle,
                    style = HDLTheme.typography.subtitle,
                    color = HDLTheme.colors.text
                )

            }
        }
    }


}
