// Stand-in for MPAndroidChart 3.0.x: a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
