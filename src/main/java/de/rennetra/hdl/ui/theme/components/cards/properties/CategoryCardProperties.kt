/*
 * Holds the properties of a category card. Modifier, title, description, image model and click
 * handler fulfil CardProperties, while id, icons and content type are extras.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

import de.rennetra.hdl.ui.theme.components.icons.IconType

/**
 * onClick takes two untyped arguments and may be null.
 */
@Immutable
data class CategoryCardProperties(
    override var modifier: Modifier = Modifier,
    val id      : Int? = null,
    override val title            : String?,
    override val description      : String? = null,
    override val imageModel       : Any? = null,
    val iconTypes     : List<IconType>? = null,
    val contentType   : String? = null,
    override val onClick          : ((Any?, Any?) -> Unit)? = null

): CardProperties
