/*
 * Declares static composition locals for corner radii and opacity, each with a default that
 * applies when no provider is present. Changing a provided value recomposes everything under that
 * provider.
 */
package de.rennetra.hdl.ui.theme.foundation.compositions

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.foundation.system.BorderRadiusSystem
import de.rennetra.hdl.ui.theme.foundation.system.OpacitySystem

/** The corner radii HDLTheme provides; read them through HDLTheme.borderRadius. */
val localBorderRadius = staticCompositionLocalOf { defaultBorderRadius() }

/** The rounder set for pill-shaped controls. */
val localBorderRadiusAlt = staticCompositionLocalOf { defaultBorderRadiusAlt() }

val localOpacity = staticCompositionLocalOf { OpacitySystem() }

fun defaultBorderRadius(): BorderRadiusSystem = BorderRadiusSystem(4.dp, 8.dp, 16.dp)

/**
 * Each radius in the alternate set is at least twice the default: 16, 24 and 32 dp against 4, 8
 * and 16.
 */
fun defaultBorderRadiusAlt(): BorderRadiusSystem = BorderRadiusSystem(16.dp, 24.dp, 32.dp)
