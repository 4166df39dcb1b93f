/*
 * Declares the spacing composition local with a default of nine steps.
 */
package de.rennetra.hdl.ui.theme.foundation.compositions

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.foundation.system.SpacingSystem

/** The spacing steps HDLTheme provides; read them through HDLTheme.spacing. */
val localSpacing = staticCompositionLocalOf { defaultSpacing() }

/**
 * The arguments are positional, so inserting a step shifts every later SpacingSystem field.
 */
fun defaultSpacing(): SpacingSystem =
    SpacingSystem(0.dp, 2.dp, 4.dp, 8.dp, 16.dp, 24.dp, 32.dp, 40.dp, 48.dp)
