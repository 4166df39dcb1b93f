// Stand-in for MPAndroidChart 3.0.x: a part of a chart that can be turned off (description, legend, axes).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}
