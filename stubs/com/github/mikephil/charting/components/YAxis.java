// Stand-in for MPAndroidChart 3.0.x: the y axes.
package com.github.mikephil.charting.components;

/**
 * No y-axis settings of its own, unlike the library's.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
