/*
 * Bundles a shadow's elevation, shape and clip flag.
 */
package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * clip defaults from elevation: 0.dp gives false, 4.dp gives true; passing clip explicitly
 * overrides it.
 */
data class Shadow(
    val elevation: Dp,
    val shape: Shape = RectangleShape,
    val clip: Boolean = elevation > 0.dp
)
