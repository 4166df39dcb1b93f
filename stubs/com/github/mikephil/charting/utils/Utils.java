// Stand-in for MPAndroidChart 3.0.x: unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    /**
     * Works without Utils.init here; MPAndroidChart returns dp unchanged until Utils.init has
     * supplied display metrics.
     */
    public static float convertDpToPixel(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
