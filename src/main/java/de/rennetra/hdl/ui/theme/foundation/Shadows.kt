/*
 * Predefined Shadow values on HDLTheme.Shadows, built anew on each read.
 */
package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

/**
 * Zero elevation leaves clip false by default.
 */
val HDLTheme.Shadows.flatShadow: Shadow
    get() = Shadow(
        elevation = 0.dp,
        shape = RoundedCornerShape(HDLTheme.BorderRadius.pillRadius)
    )

/**
 * Keeps RectangleShape; 4.dp elevation sets clip to true.
 */
val HDLTheme.Shadows.raisedShadow: Shadow
    get() = Shadow(elevation = 4.dp)
