/*
 * Describes one top app bar entry. The bar skips entries whose iconBtn is null and calls onClick
 * when that entry's button is pressed.
 */
package de.rennetra.hdl.ui.theme.components.toolbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.buttons.properties.NavButtonProperties

@Immutable
data class TopAppBarProperties(
    val modifier: Modifier = Modifier,
    val iconBtn: NavButtonProperties? = null,
    var onClick: (() -> Unit)? = null,
    var title: String? = null
)
