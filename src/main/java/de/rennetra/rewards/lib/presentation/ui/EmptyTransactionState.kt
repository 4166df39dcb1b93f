/*
 * Draws a left-aligned message block across the full width, with a title line above a body line,
 * both in the theme's hoverBlue color and using different type styles. A preview renders it inside
 * HDLTheme with sample month text.
 */
package de.rennetra.rewards.lib.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.hoverBlue
import de.rennetra.hdl.ui.theme.foundation.labelLarge
import de.rennetra.hdl.ui.theme.foundation.titleSmall

/**
 * Both strings are shown as given, with no line limit set here, so long text wraps inside the
 * padded column.
 */
@Composable
internal fun EmptyTransactionState(
    title: String,
    body: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 10dp padding insets both lines from every edge of the full-width row.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title's 2dp bottom padding and the body's 2dp top padding together leave a 4dp
            // gap between the lines.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 2.dp),
                color = HDLTheme.Colors.hoverBlue,
                style = HDLTheme.Typography.titleSmall,
            )
            Text(
                text = body,
                modifier = Modifier.padding(top = 2.dp),
                color = HDLTheme.Colors.hoverBlue,
                style = HDLTheme.Typography.labelLarge,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewProgramCardEmptyState() {
    // The component is previewed inside HDLTheme so that its colors and typography render with the
    // theme applied.
    HDLTheme {
        EmptyTransactionState(
            title = "No movements found for Agosto, 2023",
            body = "Please try a different month period",
        )
    }
}
