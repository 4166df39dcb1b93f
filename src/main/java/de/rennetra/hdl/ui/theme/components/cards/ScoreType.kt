/*
 * Each score category carries a fixed dot colour, set on the constant itself rather than read from
 * HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.ui.graphics.Color

/** The score categories of a score card, each with the colour of its dot. */
enum class ScoreType(val dotColor: Color) {
    HIGH(Color(0xFF00327D)),
    MINDFULNESS(Color(0xFF34A8C8)),
    PHYSICAL(Color(0xFF64D951)),
    EDUCATIONAL(Color(0xFFE8BF4D)),
}
