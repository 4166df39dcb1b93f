/*
 * Fixes each chip type's colours and optional drawable in the constant itself, independent of
 * HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.chips

import androidx.compose.ui.graphics.Color
import de.rennetra.hdl.R

/** How a chip looks per type: its fill, marker colour, optional icon and text colour. */
enum class ChipType(val backgroundColor: Color, val iconColor: Color, val iconImage: Int?, val textColor: Color?) {
    /**
     * The first three types have no icon image and no text colour.
     */
    MINDFULNESS(Color(0xFFEBF6FA), Color(0xFF34A8C8), null, null),
    EXERCISE(Color(0xFFEAF9E7), Color(0xFF64D951), null, null),
    EDUCATIONAL(Color(0xFFFCF7E8), Color(0xFFE8BF4D), null, null),
    CALORIES(Color(0xFFF7F7F4), Color(0xFF001A40), R.drawable.ic_calories, null),
    REWARDS_CREDIT(Color(0xFFEAF9E7), Color(0xFF64D951), R.drawable.ic_hunit, null),
    /**
     * This is the only type that sets a text colour, and it matches its icon colour.
     */
    REWARDS_DEBIT(Color(0xFFFDE8EF), Color(0xFFA71700), R.drawable.ic_hunit, Color(0xFFA71700)),
}
