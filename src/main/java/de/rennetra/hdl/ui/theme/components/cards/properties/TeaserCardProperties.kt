/*
 * Carries a teaser card's data for the CardProperties contract plus an optional external URL;
 * title has no default, so it alone must always be passed.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
data class TeaserCardProperties(
    override var modifier: Modifier = Modifier,
    override val title: String?,
    override val description: String? = null,
    override val imageModel: Any? = null,
    val externalUrl: String? = null,
    override val onClick: ((Any?, Any?) -> Unit)? = null
) : CardProperties
