/*
 * Draws a themed icon button that is enabled or disabled according to the button status in its
 * properties, and supplies a preview that keeps that status in remembered state.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.NavButtonProperties

@Composable
fun HDLNavigationButton(
    properties: NavButtonProperties,
    onClick: () -> Unit
) {
    // Only DISABLED turns the button off, so any other status, such as ACTIVE, leaves it
    // clickable.
    val enabled = isEnabled(properties.buttonStatus)
    HDLTheme {
        IconButton(onClick = onClick, enabled = enabled) {
            // A null content description gives the icon no accessibility label.
            Icon(properties.imageVector, null)
        }
    }
}

private fun isEnabled(status: ButtonStatus) = status != ButtonStatus.DISABLED

@Preview(showBackground = true)
@Composable
fun PreviewHDLNavigationButton() {
    // Remembering the state keeps the status across recompositions of the preview.
    var buttonStatus by remember { mutableStateOf(ButtonStatus.ACTIVE) }
    HDLTheme {
        val properties = NavButtonProperties(Modifier, buttonStatus, Icons.Filled.Add)
        HDLNavigationButton(properties, onClick = { buttonStatus = ButtonStatus.ACTIVE })
    }
}
