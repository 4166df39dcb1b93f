// Stand-in for MPAndroidChart 3.0.x: the data sets of a chart and their common range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No min/max values are cached, unlike the library's getYMin and similar getters; range() instead
 * scans every entry on each call.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) { mDataSets = dataSets; }
    @SafeVarargs public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }

    public T getDataSetByLabel(String label, boolean ignorecase) {
        for (T set : mDataSets) if (ignorecase ? label.equalsIgnoreCase(set.getLabel()) : label.equals(set.getLabel())) return set;
        return null;
    }

    /** Ranges are read from the entries when the chart draws, so there is nothing to recompute here. */
    public void notifyDataChanged() {}

    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }

    /** {xMin, xMax, yMin, yMax} over all entries, or null without entries. */
    public float[] range() {
        float[] r = null;
        for (T set : mDataSets) for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (r == null) r = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
            r[0] = Math.min(r[0], e.getX()); r[1] = Math.max(r[1], e.getX());
            r[2] = Math.min(r[2], e.getY()); r[3] = Math.max(r[3], e.getY());
        }
        return r;
    }
}
