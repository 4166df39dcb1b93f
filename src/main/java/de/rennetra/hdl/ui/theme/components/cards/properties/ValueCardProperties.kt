/*
 * Immutable value-card settings; only title has no default and must be passed, possibly as null,
 * while the rest default to null or Modifier.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
data class ValueCardProperties(
    val modifier: Modifier = Modifier,
    val title: String?,
    val imageModel: String? = null,
    val onClick: (() -> Unit)? = null,
    val warning: String? = null,
    val value: String? = null,
    val clickable: Boolean? = null,
)
