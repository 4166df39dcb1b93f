/*
 * Carries a small teaser card's data, meeting the CardProperties contract and adding an optional
 * subtitle, button link, id and content type, each defaulting to null.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
data class SmallTeaserCardProperties(
    override var modifier: Modifier = Modifier,
    override val title: String?,
    override val description: String? = null,
    override val imageModel: Any?,
    override val onClick: ((Any?, Any?) -> Unit)?,
    val subTitle: String? = null,
    val buttonLink: String? = null,
    val id: Int? = null,
    val contentType: String? = null,
) : CardProperties
