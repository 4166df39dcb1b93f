// Stand-in for MPAndroidChart 3.0.x: a labelled list of entries with its colours and drawing options.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getEntryForXValue scans every entry, so their order does not matter here; MPAndroidChart instead
 * binary-searches and expects the entries sorted by x.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected final String mLabel;
    protected List<Integer> mColors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected boolean mDrawValues = true, mDrawIcons = true, mHighlightEnabled = true;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) { mValues = values != null ? values : new ArrayList<>(); mLabel = label; }

    public List<T> getValues() { return mValues; }
    /**
     * Only swaps the list; MPAndroidChart's setValues also recalculates the set's x and y minimum
     * and maximum.
     */
    public void setValues(List<T> values) { mValues = values; }
    @Override public String getLabel() { return mLabel; }
    @Override public int getEntryCount() { return mValues.size(); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    /** The entry nearest to xValue; of entries at the same x, the one nearest to closestToY (when given). */
    @Override public T getEntryForXValue(float xValue, float closestToY) {
        T best = null;
        for (T e : mValues) {
            if (best == null) { best = e; continue; }
            float dx = Math.abs(e.getX() - xValue), bestDx = Math.abs(best.getX() - xValue);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(closestToY) && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) best = e;
        }
        return best;
    }

    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }
    @Override public List<Integer> getColors() { return mColors; }
    public void setColor(int color) { mColors = new ArrayList<>(Collections.singletonList(color)); }
    public void setColors(List<Integer> colors) { mColors = colors; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
}
