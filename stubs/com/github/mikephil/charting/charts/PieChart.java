// Stand-in for MPAndroidChart 3.0.x: a pie (or ring, with a hole) with its centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import java.util.Locale;

/**
 * Nothing here draws the translucent ring around the hole that the library paints, and nothing
 * reacts to touch, so the rotation flag has no effect. With percent values the stub appends the
 * percent sign itself, where the library shows it only through a percent formatter.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText;
    private boolean mDrawHole = true, mDrawCenterText = true, mDrawEntryLabels = true, mUsePercentValues, mRotationEnabled = true;
    private float mHoleRadius = 50f;
    private int mHoleColor = Color.WHITE, mTransparentCircleAlpha = 100, mCenterTextColor = Color.BLACK;
    private Typeface mCenterTextTypeface;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCenterText(CharSequence text) { mCenterText = text; invalidate(); }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextTypeface(Typeface typeface) { mCenterTextTypeface = typeface; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    /** In percent of the radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    /** The alpha of the ring around the hole; 0 draws none. */
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    @Override protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.max(1f, Math.min(cx, cy) - Utils.convertDpToPixel(5f));
        float hole = mDrawHole ? radius * mHoleRadius / 100f : 0f, ring = (radius + hole) / 2f;
        RectF oval = new RectF(cx - ring, cy - ring, cx + ring, cy + ring);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(radius - hole);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total > 0 ? Math.abs(e.getValue()) / total * 360f * mAnimator.getPhaseY() : 0f;
            mPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, false, mPaint);
            String value = set.isDrawValuesEnabled() ? (mUsePercentValues && total > 0 ? String.format(Locale.getDefault(), "%.1f %%", e.getValue() / total * 100f) : formatValue(e.getValue())) : "";
            String label = mDrawEntryLabels && e.getLabel() != null ? e.getLabel() : "";
            String text = (label + " " + value).trim();
            if (!text.isEmpty()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                mTextPaint.setColor(Color.WHITE);
                c.drawText(text, cx + ring * (float) Math.cos(mid), cy + ring * (float) Math.sin(mid), mTextPaint);
            }
            angle += sweep;
        }
        if (hole > 0 && Color.alpha(mHoleColor) > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            c.drawCircle(cx, cy, hole, mPaint);
        }
        if (!mDrawCenterText || mCenterText == null) return;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mCenterTextColor);
        paint.setTypeface(mCenterTextTypeface);
        paint.setTextSize(Utils.convertDpToPixel(12f));
        int width = (int) Math.max(1f, (hole > 0 ? hole : radius) * 1.6f);
        StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        int save = c.save();
        c.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(c);
        c.restoreToCount(save);
    }
}
