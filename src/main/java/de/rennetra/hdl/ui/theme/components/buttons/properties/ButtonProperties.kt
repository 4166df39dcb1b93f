/*
 * Bundles the inputs of a text button. The defaults give an enabled NORMAL button with a visible
 * arrow and no color overrides.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Immutable
data class ButtonProperties(
	val text: String,
	val modifier: Modifier = Modifier,
	val buttonStatus: ButtonStatus = ButtonStatus.NORMAL,
	val arrowStatus: ArrowStatus = ArrowStatus.VISIBLE,
	val textColor: Color? = null,
	val backgroundColor: Color? = null
)
