/*
 * Bundles a content card's inputs into one value that also fulfils CardProperties, so code typed
 * against that interface reads its modifier, title, description, image and click handler.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.CardSize
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

/**
 * Every parameter but modifier defaults to null, so ContentCardProperties() is valid; onClick's
 * Int? and String? match the types of id and contentType.
 */
@Immutable
data class ContentCardProperties(
    override val modifier: Modifier = Modifier,
    val id: Int? = null,
    override val title: String? = null,
    val cardSize: CardSize? = null,
    override val description: String? = null,
    override val imageModel: Any? = null,
    val metaInfo: String? = null,
    val titleEyebrow: String? = null,
    val iconType: List<IconType>? = null,
    val tag: TagProperties? = null,
    val chips: List<ChipProperties>? = null,
    val contentType: String? = null,
    override val onClick: ((Int?, String?) -> Unit)? = null
) : CardProperties
