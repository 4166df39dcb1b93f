// Stand-in for MPAndroidChart 3.0.x: the base of the charts: data, components, animation, highlight and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The stub's notifyDataSetChanged only invalidates. The library's Chart leaves that method
 * abstract, and its charts recompute bounds and offsets there. The no-data text also shows here
 * when the data holds no entries at all, while the library checks only for null data.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ComponentBase mDescription = new ComponentBase(), mLegend = new ComponentBase();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(a -> postInvalidateOnAnimation());
    protected DataRenderer mRenderer;
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true, mHighlightPerTapEnabled = true, mDrawMarkers = true;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; mHighlight = null; notifyDataSetChanged(); }
    public void notifyDataSetChanged() { invalidate(); }
    public ComponentBase getDescription() { return mDescription; }
    public ComponentBase getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void animateY(int durationMillis, Easing.EasingOption easing) { mAnimator.animateY(durationMillis, easing); }

    public void highlightValue(Highlight highlight) { mHighlight = highlight; invalidate(); }
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(dataSetIndex < 0 || Float.isNaN(x) ? null : new Highlight(x, Float.NaN, dataSetIndex));
    }

    @Override protected void onDraw(Canvas c) {
        if (mData == null || mData.range() == null) {
            mTextPaint.setColor(Color.DKGRAY);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(c);
        if (!mDrawMarkers || mMarker == null || mHighlight == null) return;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = set == null ? null : set.getEntryForXValue(mHighlight.getX(), mHighlight.getY());
        float[] pos = e == null ? null : markerPosition(e);
        if (pos == null) return;
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(c, pos[0], pos[1]);
    }

    protected abstract void drawChart(Canvas c);

    /** Where the marker of an entry goes, in pixels; null where a chart shows no markers. */
    protected float[] markerPosition(Entry e) { return null; }

    protected static String formatValue(float v) { return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v); }
}
