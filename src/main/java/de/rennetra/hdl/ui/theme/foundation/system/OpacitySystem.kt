package de.rennetra.hdl.ui.theme.foundation.system

import androidx.compose.runtime.Immutable

/** Alpha values the components read through HDLTheme.opacity. */
@Immutable
data class OpacitySystem(
    val disabled: Float = 0.2f,
    val track: Float = 0.3f,
)
