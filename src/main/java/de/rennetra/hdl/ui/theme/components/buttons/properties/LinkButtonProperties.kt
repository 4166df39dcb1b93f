/*
 * Holds a link button's title, text color and optional click handler; only the title has no
 * default, so callers must supply it.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.buttons.ButtonTextColorType

data class LinkButtonProperties(
    val modifier: Modifier = Modifier,
    val title: String,
    val color: ButtonTextColorType = ButtonTextColorType.NORMAL,
    val onClick: (() -> Unit)? = null,
)
