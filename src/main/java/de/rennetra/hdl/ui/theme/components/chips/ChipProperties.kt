/*
 * Holds the label text, chip type and size choice for one chip.
 */
package de.rennetra.hdl.ui.theme.components.chips

import androidx.compose.runtime.Immutable

@Immutable
data class ChipProperties(
    val text: String?,
    val type: ChipType,
    val largerText: Boolean = false
)
