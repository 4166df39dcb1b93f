package de.rennetra.hdl.ui.theme.foundation;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

public final class ShapeKt {
    static {
        // A single value is shared, so both rounded shapes always change together.
        float buttonCorner = 4;
        // The first two shapes share the 4 dp corner, while the third has square (0 dp) corners;
        // the instance is built and then discarded.
        new Shapes(RoundedCornerShapeKt.d(Dp.i(buttonCorner)), RoundedCornerShapeKt.d(Dp.i(buttonCorner)), RoundedCornerShapeKt.d(Dp.i(0)));
    }
}
