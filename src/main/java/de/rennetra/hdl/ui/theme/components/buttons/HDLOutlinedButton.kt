/*
 * Draws a Material outlined button whose border color and enabled flag follow a ButtonStatus,
 * while its label text stays one fixed color. HDLOutlinedButton reads the status once per
 * composition through the private helpers and passes the results into OutlinedButton. The preview
 * keeps the status in remembered Compose state so that a changed status recomposes the button.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.foundation.accentBlue
import de.rennetra.hdl.ui.theme.foundation.deepCyan
import de.rennetra.hdl.ui.theme.foundation.flatShadow
import de.rennetra.hdl.ui.theme.foundation.hoverBlue
import de.rennetra.hdl.ui.theme.foundation.mutedGray
import de.rennetra.hdl.ui.theme.foundation.placeholderGray
import de.rennetra.hdl.ui.theme.foundation.primaryBlue
import de.rennetra.hdl.ui.theme.foundation.white

@Composable
fun HDLOutlinedButton(properties: ButtonProperties, onClicked: () -> Unit) {
  // Despite its name, this result becomes the 1 dp border stroke and not the label color; for
  // example, NORMAL gives a primaryBlue outline.
  val strokeColor = textColor(properties.buttonStatus)
  // Only DISABLED turns the button off, so both ACTIVE and NORMAL keep it clickable.
  val enabled = isEnabled(properties.buttonStatus)
  // Evaluated but not applied to the button.
  val hoverBorderColor = borderColor(properties.buttonStatus)

  HDLTheme {
    // The caller's modifier comes first in the chain, followed by the theme's flat shadow and a
    // fixed 36 dp height.
    OutlinedButton(
        onClick = { onClicked() },
        modifier =
            properties.modifier
                .shadow(
                    HDLTheme.Shadows.flatShadow.elevation,
                    HDLTheme.Shadows.flatShadow.shape)
                .height(36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(HDLTheme.borderRadius.medium),
        border = BorderStroke(1.dp, strokeColor),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = HDLTheme.Colors.white,
                contentColor = HDLTheme.Colors.white,
                disabledBackgroundColor = HDLTheme.Colors.white,
                disabledContentColor = HDLTheme.Colors.white)) {
          // Because the color is passed explicitly, the label is accentBlue for every status and
          // does not take the white contentColor.
          Text(
              text = properties.text,
              color = HDLTheme.Colors.accentBlue,
              style = HDLTheme.typography.body,
              textAlign = TextAlign.Center)
        }
  }
}

/**
 * This when lists all three statuses without an else, so each status has exactly one color here.
 */
private fun textColor(status: ButtonStatus): Color {
  return with(HDLTheme.Colors) {
    when (status) {
      ButtonStatus.ACTIVE -> deepCyan
      ButtonStatus.NORMAL -> primaryBlue
      ButtonStatus.DISABLED -> mutedGray
    }
  }
}

/**
 * ACTIVE and NORMAL share hoverBlue, and the else branch covers DISABLED, which gets
 * placeholderGray.
 */
private fun borderColor(status: ButtonStatus): Color {
  return with(HDLTheme.Colors) {
    when (status) {
      ButtonStatus.ACTIVE,
      ButtonStatus.NORMAL -> hoverBlue
      else -> placeholderGray
    }
  }
}

private fun isEnabled(status: ButtonStatus): Boolean {
  return when (status) {
    ButtonStatus.DISABLED -> false
    else -> true
  }
}

@Composable
fun PreviewHDLOutlinedButton() {
  // The status starts as DISABLED, and remember keeps it across recompositions; writing a new
  // value recomposes the preview.
  val state = remember { mutableStateOf(ButtonStatus.DISABLED) }
  HDLTheme {
    Box(
        modifier =
            Modifier.background(color = HDLTheme.colors.background).padding(16.dp),
        contentAlignment = Alignment.Center) {
          // The status is read from state.value at this point, so each change to the state passes
          // a new status to the button.
          HDLOutlinedButton(
              properties =
                  ButtonProperties(
                      text = "text",
                      modifier = Modifier.fillMaxWidth(),
                      buttonStatus = state.value),
              onClicked = { state.value = ButtonStatus.ACTIVE },
          )
        }
  }
}
