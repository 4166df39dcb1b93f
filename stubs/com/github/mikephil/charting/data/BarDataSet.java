// Stand-in for MPAndroidChart 3.0.x: bars: border and shadow colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/**
 * No setters, so border and shadow stay at these defaults.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarBorderColor = Color.BLACK, mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    @Override public int getBarBorderColor() { return mBarBorderColor; }
    @Override public float getBarBorderWidth() { return mBarBorderWidth; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
}
