// Stand-in for MPAndroidChart 3.0.x: the base of line and bar charts: axes, limit lines, visible range and tap highlighting.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected boolean mDrawGridBackground, mPinchZoom, mDragEnabled = true, mScaleEnabled = true, mDoubleTapToZoomEnabled = true;
    protected float mMinOffset = 15f, mDragOffsetX, mVisibleXRangeMaximum, mViewXMin = Float.NaN, mDrawnXMin, mDrawnXRange = 1f;
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Both axes share one transformer, scaled to the left axis, and the right axis is never drawn.
     * The library keeps one transformer per axis and draws the right axis when it is enabled.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) { return mTransformer; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public float getMinOffset() { return mMinOffset; }
    public void setMinOffset(float dp) { mMinOffset = dp; }
    /** Extra room (pixels) beside the first and last x, so that they can be scrolled to the middle. */
    public void setDragOffsetX(float px) { mDragOffsetX = px; invalidate(); }
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; invalidate(); }

    /** Scrolls the visible x range so that xValue is in its middle, over [duration] ms. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // yValue and axis are ignored; only the x range moves. The library centres the view on
        // both x and y.
        ValueAnimator animator = ValueAnimator.ofFloat(mDrawnXMin, xValue - mDrawnXRange / 2f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> { mViewXMin = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    /** Room on each side of the x range (half a bar for bar charts). */
    protected float xPadding() { return 0f; }
    protected boolean includesZero() { return false; }
    protected void drawData(Canvas c) { if (mRenderer != null) mRenderer.drawData(c); }

    @Override protected void drawChart(Canvas c) {
        float[] r = mData.range();
        float xMin = r[0] - xPadding(), xMax = r[1] + xPadding(), yMin = includesZero() ? Math.min(0f, r[2]) : r[2], yMax = r[3];
        float space = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        mAxisLeft.calculate(yMin == 0f && includesZero() ? 0f : yMin - space, yMax + space);
        float yLo = mAxisLeft.getAxisMinimum(), yHi = mAxisLeft.getAxisMaximum();

        float off = Utils.convertDpToPixel(mMinOffset), labelH = mTextPaint.getTextSize() * 1.5f;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float left = off + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? mTextPaint.measureText(mAxisLeft.formatLabel(yHi)) + off / 3 : 0f);
        mViewPortHandler.setContent(left, off + (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelH : 0f),
                getWidth() - off, getHeight() - off - (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelH : 0f));

        if (xMax <= xMin) { xMin -= 0.5f; xMax += 0.5f; }
        float range = xMax - xMin, visible = mVisibleXRangeMaximum > 0 ? Math.min(range, mVisibleXRangeMaximum) : range;
        float extra = mDragOffsetX / mViewPortHandler.contentWidth() * visible;
        float lo = xMin - extra, hi = Math.max(lo, xMax + extra - visible);
        mDrawnXMin = Float.isNaN(mViewXMin) ? lo : Math.max(lo, Math.min(hi, mViewXMin));
        mDrawnXRange = visible;
        mTransformer.prepare(mDrawnXMin, visible, yLo, yHi - yLo);

        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
            mLinePaint.setStyle(Paint.Style.STROKE);
        }
        drawYAxis(c, yLo, yHi);
        drawLimitLines(c, true);
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        drawData(c);
        c.restoreToCount(save);
        drawLimitLines(c, false);
        drawXAxis(c, r[0], r[1]);
    }

    private void drawYAxis(Canvas c, float lo, float hi) {
        if (!mAxisLeft.isEnabled()) return;
        ViewPortHandler v = mViewPortHandler;
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(1f);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(mAxisLeft.getTextColor());
        int n = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < n; i++) {
            // Places n labels at equal steps from lo to hi, both ends included. The library rounds
            // the step to a tidy interval unless the label count is forced.
            float value = lo + i * (hi - lo) / (n - 1), y = mTransformer.yPixel(value);
            mLinePaint.setColor(Color.LTGRAY);
            if (mAxisLeft.isDrawGridLinesEnabled()) c.drawLine(v.contentLeft(), y, v.contentRight(), y, mLinePaint);
            if (mAxisLeft.isDrawLabelsEnabled()) c.drawText(mAxisLeft.formatLabel(value), v.contentLeft() - 4, y, mTextPaint);
        }
        mLinePaint.setColor(mAxisLeft.getAxisLineColor());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(mAxisLeft.getAxisLineWidth()));
        if (mAxisLeft.isDrawAxisLineEnabled()) c.drawLine(v.contentLeft(), v.contentTop(), v.contentLeft(), v.contentBottom(), mLinePaint);
    }

    private void drawLimitLines(Canvas c, boolean behindData) {
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled() != behindData) return;
        ViewPortHandler v = mViewPortHandler;
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = mTransformer.yPixel(line.getLimit());
            Path path = new Path();
            path.moveTo(v.contentLeft(), y);
            path.lineTo(v.contentRight(), y);
            mLinePaint.setColor(line.getLineColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            mLinePaint.setPathEffect(line.getDashPathEffect());
            c.drawPath(path, mLinePaint);
            if (line.getLabel() == null || line.getLabel().isEmpty()) continue;
            boolean leftSide = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            mTextPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            mTextPaint.setColor(line.getTextColor());
            c.drawText(line.getLabel(), leftSide ? v.contentLeft() + 4 : v.contentRight() - 4, y - 4, mTextPaint);
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawXAxis(Canvas c, float dataXMin, float dataXMax) {
        if (!mXAxis.isEnabled()) return;
        ViewPortHandler v = mViewPortHandler;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? v.contentBottom() : v.contentTop();
        double raw = mDrawnXRange / mXAxis.getLabelCount(), magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        float step = (float) Math.max(mXAxis.getGranularity(), Math.round(raw / magnitude) * magnitude);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mXAxis.getTextColor());
        mLinePaint.setStrokeWidth(1f);
        mLinePaint.setColor(Color.LTGRAY);
        for (float x = (float) Math.ceil(dataXMin / step) * step; x <= dataXMax; x += step) {
            float px = mTransformer.xPixel(x);
            if (!v.isInBoundsLeft(px) || !v.isInBoundsRight(px)) continue;
            if (mXAxis.isDrawGridLinesEnabled()) c.drawLine(px, v.contentTop(), px, v.contentBottom(), mLinePaint);
            if (mXAxis.isDrawLabelsEnabled()) c.drawText(mXAxis.formatLabel(x), px, bottom ? axisY + mTextPaint.getTextSize() * 1.2f : axisY - mTextPaint.getTextSize() * 0.4f, mTextPaint);
        }
        mLinePaint.setColor(mXAxis.getAxisLineColor());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getAxisLineWidth()));
        if (mXAxis.isDrawAxisLineEnabled()) c.drawLine(v.contentLeft(), axisY, v.contentRight(), axisY, mLinePaint);
    }

    @Override protected float[] markerPosition(Entry e) { return new float[]{mTransformer.xPixel(e.getX()), mTransformer.yPixel(e.getY())}; }

    /** A tap highlights the nearest entry (by x) of the data sets that allow highlighting. */
    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return false;
        // Only a tap is handled here: any ACTION_UP, even one that ends a move. The drag, scale,
        // pinch and double-tap settings are stored but never read, while the library's touch
        // listener drags and zooms the chart.
        if (ev.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight best = null;
            float bestDistance = Float.MAX_VALUE, x = mTransformer.xValue(ev.getX());
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                Entry e = set.isHighlightEnabled() ? set.getEntryForXValue(x, Float.NaN) : null;
                if (e == null || Math.abs(e.getX() - x) >= bestDistance) continue;
                bestDistance = Math.abs(e.getX() - x);
                best = new Highlight(e.getX(), e.getY(), i);
            }
            highlightValue(best);
            performClick();
        }
        return true;
    }

    @Override public boolean performClick() { return super.performClick(); }
}
