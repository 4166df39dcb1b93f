/*
 * Corner radii in dp as getters on HDLTheme.BorderRadius; aliases forward to another getter rather
 * than repeat a value.
 */
package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

// BORDER RADIUS
val HDLTheme.BorderRadius.tinyRadius: Dp
    get() = 4.dp

/**
 * Same 4.dp as tinyRadius but a separate literal; subtleRadius reads this one.
 */
val HDLTheme.BorderRadius.smallRadius: Dp
    get() = 4.dp

val HDLTheme.BorderRadius.largeRadius: Dp
    get() = 16.dp

val HDLTheme.BorderRadius.pillRadius: Dp
    get() = 32.dp

// Aliases
val HDLTheme.BorderRadius.subtleRadius: Dp
    get() = smallRadius
