// Stand-in for MPAndroidChart 3.0.x: the bars of a data set as left, top, right, bottom values.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer = new float[0];
    protected float mPhaseX = 1f, mPhaseY = 1f, mBarWidth = 1f;
    protected boolean mInverted;
    protected int mDataSetIndex;

    public void setPhases(float phaseX, float phaseY) { mPhaseX = phaseX; mPhaseY = phaseY; }
    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setInverted(boolean inverted) { mInverted = inverted; }
    public void setBarWidth(float width) { mBarWidth = width; }
    public int size() { return buffer.length; }

    /** Fills the buffer with the first entryCount * phaseX bars, their heights scaled by phaseY. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * mPhaseX);
        buffer = new float[count * 4];
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float half = mBarWidth / 2f, y = e.getY();
            // A stacked entry becomes one bar of its total y here. The library splits it into one
            // segment per stack value.
            float top = (y >= 0 ? y : 0) * mPhaseY, bottom = (y <= 0 ? y : 0) * mPhaseY;
            buffer[i * 4] = e.getX() - half;
            buffer[i * 4 + 1] = mInverted ? bottom : top;
            buffer[i * 4 + 2] = e.getX() + half;
            buffer[i * 4 + 3] = mInverted ? top : bottom;
        }
    }
}
