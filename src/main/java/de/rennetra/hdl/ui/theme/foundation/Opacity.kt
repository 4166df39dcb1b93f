package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

// OPACITY
val HDLTheme.Opacity.disabledAlpha: Dp
    get() = .2.dp
