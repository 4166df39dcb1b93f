/*
 * Holds three base corner radii. Every getter below reads small or medium on each access, so a
 * copy with a new base value moves all of its aliases too.
 */
package de.rennetra.hdl.ui.theme.foundation.system

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** Corner radii the components read through HDLTheme.borderRadius. */
@Immutable
data class BorderRadiusSystem(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
) {
    val s get() = small
    val chip get() = small
    val chartLabel get() = small
    val button get() = small
    val radius get() = medium
    val card get() = medium
    val cardRadius get() = medium
    val image get() = medium
    val chart get() = medium
}
