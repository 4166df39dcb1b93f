/*
 * Describes an image button. The drawable resource id is required, while status, description and
 * color filter default to NORMAL, an empty string and no filter.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

@Immutable
data class ImageButtonProperties(
	val modifier: Modifier = Modifier,
	val buttonStatus: ButtonStatus = ButtonStatus.NORMAL,
	val contentDescription: String = "",
	@DrawableRes val imageId: Int,
	val colorFilter: ColorFilter? = null
)
