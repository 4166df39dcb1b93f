/*
 * The text colour is fixed per state and not read from HDLTheme, so theme providers do not change
 * it.
 */
package de.rennetra.hdl.ui.theme.components.listitems.properties

import androidx.compose.ui.graphics.Color

/** Whether a list item reacts to taps; a non-interactive item shows its texts greyed out. */
enum class ItemState(val color: Color) {
    INTERACTIVE(Color(0xFF001A40)),
    NON_INTERACTIVE(Color(0xFF9DA9C3)),
}
