/*
 * Holds a fixed scale of Dp spacing values from spaceNone up to spaceXXXL, plus a few extra
 * getters that each return one entry of that scale.
 */
package de.rennetra.hdl.ui.theme.foundation.system

import androidx.compose.ui.unit.Dp

data class SpacingSystem(
    val spaceNone: Dp,
    val spaceXXS:  Dp,
    val spaceXS:   Dp,
    val spaceSM:   Dp,
    val spaceMD:   Dp,
    val spaceLG:   Dp,
    val spaceXL:   Dp,
    val spaceXXL:  Dp,
    val spaceXXXL: Dp,
) {
    /**
     * These getters store nothing and only read the scale, so padding and cardSpacing always match
     * spaceSM.
     */
    val extraSmall get() = spaceXS
    val small get() = spaceSM
    val medium get() = spaceMD
    val padding get() = spaceSM
    val cardSpacing get() = spaceSM
}
