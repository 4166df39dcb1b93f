package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

// A single value is shared, so both rounded shapes always change together.
private val buttonCorner = 4.dp

// The first two shapes share the 4 dp corner, while the third has square (0 dp) corners.
val Shapes = Shapes(RoundedCornerShape(buttonCorner), RoundedCornerShape(buttonCorner), RoundedCornerShape(0.dp))
