/*
 * Holds a logo button's modifier and title, an optional image given as a URL or a drawable, and an
 * optional untyped tag.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import android.graphics.drawable.Drawable
import androidx.compose.ui.Modifier

data class HDLLogoButtonProperties(
	val modifier: Modifier,
	val imageURL: String? = null,
	val imageDrawable: Drawable? = null,
	val title: String,
	val tag: Any? = null
)
