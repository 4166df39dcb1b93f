/*
 * Declares the colour composition local with a default ColorSystem, plus several aliases that all
 * read that same local.
 */
package de.rennetra.hdl.ui.theme.foundation.compositions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import de.rennetra.hdl.ui.theme.foundation.system.ColorSystem

/** The colours HDLTheme provides; read them through HDLTheme.colors. */
val localColor = staticCompositionLocalOf { defaultColor() }

fun defaultColor(): ColorSystem = ColorSystem()

// The same local and the current colours under the names the other parts read them by.
val LocalColorComposition = localColor

/**
 * Every alias reads localColor.current, so at any one place in the tree they all return the same
 * ColorSystem and all follow the nearest provider.
 */
val localColors: ColorSystem @Composable @ReadOnlyComposable get() = localColor.current

val colors: ColorSystem @Composable @ReadOnlyComposable get() = localColor.current

val themeColors: ColorSystem @Composable @ReadOnlyComposable get() = localColor.current

@Composable @ReadOnlyComposable
fun colors(): ColorSystem = localColor.current

@Composable @ReadOnlyComposable
fun hdlColors(): ColorSystem = localColor.current
