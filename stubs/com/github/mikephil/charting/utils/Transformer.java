// Stand-in for MPAndroidChart 3.0.x: maps chart values to pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler mHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler handler) { mHandler = handler; }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin; mXRange = xRange > 0 ? xRange : 1f; mYMin = yMin; mYRange = yRange > 0 ? yRange : 1f;
    }

    /**
     * Maps linearly with no zoom or pan; MPAndroidChart's Transformer also applies the viewport's
     * touch matrix.
     */
    public float xPixel(float x) { return mHandler.contentLeft() + (x - mXMin) / mXRange * mHandler.contentWidth(); }
    public float yPixel(float y) { return mHandler.contentBottom() - (y - mYMin) / mYRange * mHandler.contentHeight(); }
    public float xValue(float px) { return mXMin + (px - mHandler.contentLeft()) / mHandler.contentWidth() * mXRange; }

    /** Converts (x, y) value pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) { pts[i] = xPixel(pts[i]); pts[i + 1] = yPixel(pts[i + 1]); }
    }

    public void rectValueToPixel(RectF r) {
        r.set(xPixel(r.left), yPixel(r.top), xPixel(r.right), yPixel(r.bottom));
    }
}
