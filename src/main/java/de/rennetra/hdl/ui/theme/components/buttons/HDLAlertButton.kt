/*
 * Draws a 36dp shadowed material Button whose fill, label color and clickability all come from one
 * ButtonStatus, and adds a preview that changes that status on click. HDLAlertButton reads the
 * status through three private mapping functions. The caller owns the status: the button only
 * reports clicks through onClicked and never changes its own status.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.foundation.borderGray
import de.rennetra.hdl.ui.theme.foundation.lightGray
import de.rennetra.hdl.ui.theme.foundation.subtitleGray
import de.rennetra.hdl.ui.theme.foundation.flatShadow

@Composable
fun HDLAlertButton(
    properties: ButtonProperties,
    onClicked: () -> Unit
) = HDLTheme {

    // The first color fills all four Button color slots, so enabled and disabled buttons use the
    // same colors, and the second color goes to the label. Traced: NORMAL gives a borderGray fill
    // with lightGray text, ACTIVE gives borderGray with subtitleGray, and DISABLED gives
    // subtitleGray with lightGray.
    val contentColor = contentColor(properties.buttonStatus)
    val isEnabled = isEnabled(properties.buttonStatus)
    val backgroundColor = backgroundColor(properties.buttonStatus)

    // The shadow and the 36dp height are appended after the caller's modifier.
    Button(
        modifier = properties.modifier
            .shadow(
                elevation = HDLTheme.Shadows.flatShadow.elevation,
                shape = HDLTheme.Shadows.flatShadow.shape
            )
            .height(36.dp),
        onClick = { onClicked.invoke() },
        enabled = isEnabled,
        shape = RoundedCornerShape(HDLTheme.borderRadius.small),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = contentColor,
            contentColor = contentColor,
            disabledBackgroundColor = contentColor,
            disabledContentColor = contentColor
        )
    ) {
        Text(
            text = properties.text,
            style = HDLTheme.typography.body,
            color = backgroundColor,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PreviewBaseButton() {
    // The state starts at NORMAL, and a click sets it to ACTIVE, which redraws the button with its
    // ACTIVE colors; nothing sets it back.
    val state = remember { mutableStateOf(ButtonStatus.NORMAL) }

    HDLTheme {
        Box(
            modifier = Modifier
                .background(HDLTheme.colors.background)
                .padding(16.dp)
        ) {
            HDLAlertButton(
                properties = ButtonProperties(
                    text = "text",
                    modifier = Modifier.fillMaxWidth(),
                    buttonStatus = state.value
                ),
                onClicked = {
                    state.value = ButtonStatus.ACTIVE
                }
            )
        }
    }
}

/**
 * The when has no else branch, so it must cover every ButtonStatus value to compile.
 */
private fun contentColor(status: ButtonStatus): Color {
    return when(status) {
        ButtonStatus.ACTIVE -> HDLTheme.Colors.borderGray
        ButtonStatus.NORMAL -> HDLTheme.Colors.borderGray
        ButtonStatus.DISABLED -> HDLTheme.Colors.subtitleGray
    }
}

/**
 * Only ACTIVE gets subtitleGray; every other status, DISABLED included, falls through to
 * lightGray.
 */
private fun backgroundColor(status: ButtonStatus): Color {
    return when(status) {
        ButtonStatus.ACTIVE -> HDLTheme.Colors.subtitleGray
        else -> HDLTheme.Colors.lightGray
    }
}

/**
 * Only DISABLED turns off clicks.
 */
private fun isEnabled(status: ButtonStatus): Boolean {
    return when(status) {
        ButtonStatus.DISABLED -> false
        else -> true
    }
}
