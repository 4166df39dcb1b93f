// Stand-in for MPAndroidChart 3.0.x: a data set as charts read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();
    int getEntryCount();
    T getEntryForIndex(int index);
    T getEntryForXValue(float xValue, float closestToY);
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    int getHighLightColor();
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    boolean isDrawIconsEnabled();
    boolean isHighlightEnabled();
    YAxis.AxisDependency getAxisDependency();
}
