package de.rennetra.hdl.ui.theme.foundation.compositions

import androidx.compose.runtime.staticCompositionLocalOf
import de.rennetra.hdl.ui.theme.foundation.system.ColorSystem

/** The colours HDLTheme provides; read them through HDLTheme.colors. */
val localColor = staticCompositionLocalOf { defaultColor() }

fun defaultColor(): ColorSystem = ColorSystem()
