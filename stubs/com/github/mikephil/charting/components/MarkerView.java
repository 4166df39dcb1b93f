// Stand-in for MPAndroidChart 3.0.x: a layout drawn at the highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<Chart> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(Chart chart) { mChart = new WeakReference<>(chart); }
    public Chart getChartView() { return mChart == null ? null : mChart.get(); }

    /** Where the marker is drawn relative to the value's point. */
    public MPPointF getOffset() { return new MPPointF(0f, 0f); }

    /** Called with the highlighted entry before drawing; subclasses fill their views, then call super. */
    public void refreshContent(Entry e, Highlight highlight) { measureAndLayout(); }

    /**
     * The marker is translated by the plain offset, so it can run past the chart's edges. The
     * library adjusts the offset to keep it inside.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
