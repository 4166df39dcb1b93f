// Stand-in for MPAndroidChart 3.0.x: a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarBorderColor();
    float getBarBorderWidth();
    int getBarShadowColor();
}
