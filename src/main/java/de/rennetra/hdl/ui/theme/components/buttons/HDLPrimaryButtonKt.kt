/*
 * Renders a theme-styled primary button whose colors and enabled state come from a
 * ButtonProperties value, with extension helpers mapping each ButtonStatus to a background color,
 * a text color and an enabled flag. HDLPrimaryButton uses any explicit colors in the properties,
 * falls back to the status helpers otherwise, and hands the result to a Material Button inside
 * HDLTheme. Two previews keep a ButtonStatus in remembered state that starts at NORMAL and turns
 * ACTIVE on click; one uses the status-derived colors and one passes explicit colors.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.foundation.borderGray
import de.rennetra.hdl.ui.theme.foundation.deepCyan
import de.rennetra.hdl.ui.theme.foundation.flatShadow
import de.rennetra.hdl.ui.theme.foundation.mutedGray
import de.rennetra.hdl.ui.theme.foundation.onPrimary
import de.rennetra.hdl.ui.theme.foundation.placeholderGray
import de.rennetra.hdl.ui.theme.foundation.primaryBlue
import de.rennetra.hdl.ui.theme.foundation.white

@Composable
fun HDLPrimaryButton(properties: ButtonProperties, onClick: () -> Unit) {
    // An explicit backgroundColor wins; when it is null the status picks it, so null with ACTIVE
    // gives deepCyan.
    val backgroundColor  = properties.backgroundColor ?: properties.buttonStatus.resolveContentColor()
    val enabled          = properties.buttonStatus.isEnabled()
    // Text color falls back to the status the same way, so a DISABLED button without textColor
    // shows placeholderGray text.
    val contentColor     = properties.textColor ?: properties.buttonStatus.resolveOutlineColor()
    HDLTheme {
        // Elevation is zero in every state, so only the flatShadow modifier draws depth, and
        // heightIn keeps the button at least 36dp tall. The disabled background reuses the
        // resolved color, so a disabled button shows its status color rather than a Material
        // default.
        Button(
            onClick  = onClick,
            modifier = properties.modifier
                .shadow(HDLTheme.Shadows.flatShadow.elevation, HDLTheme.Shadows.flatShadow.shape)
                .heightIn(min = 36.dp),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = backgroundColor,
                disabledContentColor = backgroundColor,
                disabledBackgroundColor = backgroundColor,
            ),
            shape   = RoundedCornerShape(HDLTheme.borderRadius.button),
        ) {
            // The text color is set here directly from contentColor.
            Text(
                text        = properties.text,
                color       = contentColor,
                style       = HDLTheme.typography.button,
                textAlign   = TextAlign.Center,
            )
        }
    }
}

// ── Helpers ──────────────────────────────────────────────────────────────────

fun ButtonStatus.resolveContentColor(): Color = when (this) {
    // The when is exhaustive over the three statuses, so adding a status to the enum requires a
    // new branch here.
    ButtonStatus.NORMAL   -> HDLTheme.Colors.primaryBlue
    ButtonStatus.ACTIVE   -> HDLTheme.Colors.deepCyan
    ButtonStatus.DISABLED -> HDLTheme.Colors.mutedGray
}

/**
 * Every status except DISABLED maps to onPrimary.
 */
fun ButtonStatus.resolveOutlineColor(): Color = when (this) {
    ButtonStatus.DISABLED -> HDLTheme.Colors.placeholderGray
    else                  -> HDLTheme.Colors.onPrimary
}

/**
 * Only DISABLED turns the button off; the helper is private to this file.
 */
private fun ButtonStatus.isEnabled(): Boolean = when (this) {
    ButtonStatus.DISABLED -> false
    else                  -> true
}

// ── Previews ─────────────────────────────────────────────────────────────────

@Preview
@Composable
fun PreviewHDLPrimaryButton() {
    // Keeping the status in remembered state lets a click in interactive preview recompose the
    // button as ACTIVE.
    val status = remember{ mutableStateOf<ButtonStatus>(ButtonStatus.NORMAL)}
    HDLTheme {
        Box(
            modifier = Modifier
                .background(HDLTheme.colors.brandBlue)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            HDLPrimaryButton(
                properties = ButtonProperties(
                    text         = "text",
                    modifier     = Modifier.fillMaxWidth(),
                    buttonStatus = status.value,
                ),
                onClick = { status.value = ButtonStatus.ACTIVE },
            )
        }
    }
}

@Preview
@Composable
fun PreviewCustomHDLPrimaryButton() {
    val status = remember { mutableStateOf<ButtonStatus>(ButtonStatus.NORMAL) }
    HDLTheme {
        Box(
            modifier = Modifier
                .background(HDLTheme.colors.brandBlue)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Both colors are given explicitly, so the status only decides whether the button is
            // enabled; NORMAL and ACTIVE therefore look the same here.
            HDLPrimaryButton(
                properties = ButtonProperties(
                    text         = "text",
                    modifier     = Modifier.fillMaxWidth(),
                    buttonStatus = status.value,
                    backgroundColor = HDLTheme.Colors.white,
                    textColor = HDLTheme.Colors.borderGray
                ),
                onClick = { status.value = ButtonStatus.ACTIVE },
            )
        }
    }
}
