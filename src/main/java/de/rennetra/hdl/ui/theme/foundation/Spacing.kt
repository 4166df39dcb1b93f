/*
 * Adds extension properties to HDLTheme.Spacing that return a fixed scale of dp constants, each a
 * multiple of 4, with no shared state.
 */
package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme

/**
 * HDL-specific spacing extensions
 */
val HDLTheme.Spacing.spacing0: Dp
    get() = 0.dp

val HDLTheme.Spacing.spacing4: Dp
    get() = 4.dp

val HDLTheme.Spacing.spacing8: Dp
    get() = 8.dp

val HDLTheme.Spacing.spacing12: Dp
    get() = 12.dp

/**
 * Steps grow by 4 dp up to here, then by 8 dp up to 48.
 */
val HDLTheme.Spacing.spacing16: Dp
    get() = 16.dp

val HDLTheme.Spacing.spacing24: Dp
    get() = 24.dp

val HDLTheme.Spacing.spacing32: Dp
    get() = 32.dp

val HDLTheme.Spacing.spacing40: Dp
    get() = 40.dp

val HDLTheme.Spacing.spacing48: Dp
    get() = 48.dp
