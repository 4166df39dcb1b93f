// Stand-in for MPAndroidChart 3.0.x: a bar chart; its bars are drawn by its renderer (BarChartRenderer unless replaced).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override public BarData getBarData() { return mData; }
    @Override public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    /** The axes here are never inverted. */
    @Override public boolean isInverted(YAxis.AxisDependency axis) { return false; }
    @Override protected float xPadding() { return mData.getBarWidth() / 2f; }
    @Override protected boolean includesZero() { return true; }
}
