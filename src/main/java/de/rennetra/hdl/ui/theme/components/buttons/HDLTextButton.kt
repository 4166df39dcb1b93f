/*
 * Draws a themed text button from a single ButtonProperties value. The private extensions at the
 * end of the file first reduce the two status enums to booleans. A Material Button wrapped in
 * HDLTheme then shows the text, followed by an arrow icon tinted with the theme's onPrimary color.
 * The preview keeps the arrow status in remembered state and builds the properties from it.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ArrowStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus

@Composable
fun HDLTextButton(
	properties: ButtonProperties,
	onClick: () -> Unit
) {
	// Only DISABLED turns the button off; NORMAL and every other status leave it clickable.
	val isEnabled = properties.buttonStatus.isEnabled()
	// Only INVISIBLE hides the arrow, and the flag changes the icon's alpha rather than its size
	// or layout.
	val isArrowVisible = properties.arrowStatus.isVisible()

	HDLTheme {
		Button(
			onClick = { onClick() },
			modifier = properties.modifier,
			enabled = isEnabled,
		) {

			Text(
				text = properties.text,
				color = HDLTheme.colors.onPrimary,
				textAlign = TextAlign.Center,
				style = HDLTheme.typography.button
			)

			// The arrow keeps its space even when hidden, so the text does not shift
			Icon(
				painter = painterResource(R.drawable.ic_arrow),
				contentDescription = "",
				modifier = Modifier
					.size(16.dp)
					.padding(top = 0.dp, bottom = 0.dp, start = 4.dp, end = 0.dp)
					.alpha(if (isArrowVisible) 1f else 0f),
				tint = HDLTheme.colors.onPrimary
			)
		}
	}
}

@Preview
@Composable
fun PreviewCtaButton() {
	val arrowState = remember {
		mutableStateOf(ArrowStatus.VISIBLE)
	}

	// The preview rebuilds the properties on every recomposition, so a new value in arrowState
	// reaches the button.
	val properties = ButtonProperties(
		text = "ButtonL",
		modifier = Modifier.padding(all = 0.dp),
		arrowStatus = arrowState.value,
	)

	HDLTextButton(properties = properties) {
		arrowState.value = ArrowStatus.VISIBLE
	}
}

private fun ArrowStatus.isVisible(): Boolean = when (this) {
	ArrowStatus.INVISIBLE -> false
	else -> true
}

private fun ButtonStatus.isEnabled(): Boolean = when (this) {
	ButtonStatus.DISABLED -> false
	else -> true
}
