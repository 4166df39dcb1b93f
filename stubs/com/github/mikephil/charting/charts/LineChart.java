// Stand-in for MPAndroidChart 3.0.x: a line chart (straight or horizontal-bezier lines, fill, circles, icons, values).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Only HORIZONTAL_BEZIER gets curves here; LINEAR, STEPPED and CUBIC_BEZIER all draw straight
 * segments. The fill runs down to the bottom of the content area in the data set's line colour at
 * a fixed alpha of 85. The library instead uses the fill formatter's level, which by default can
 * be zero, and the set's own fill colour and alpha.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void drawData(Canvas c) {
        float phaseY = mAnimator.getPhaseY(), bottom = mViewPortHandler.contentBottom();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] xs = new float[n], ys = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = mTransformer.xPixel(e.getX());
                ys[i] = mTransformer.yPixel(e.getY() * phaseY);
                if (i == 0) path.moveTo(xs[i], ys[i]);
                else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else path.lineTo(xs[i], ys[i]);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = c.save();
                    c.clipPath(fill);
                    Rect bounds = new Rect();
                    mViewPortHandler.getContentRect().roundOut(bounds);
                    drawable.setBounds(bounds);
                    drawable.draw(c);
                    c.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    c.drawPath(fill, mPaint);
                }
            }
            mPaint.setAlpha(255);
            if (set.getLineWidth() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
                mPaint.setColor(set.getColor());
                c.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getColor(i));
                    // Circles are a fixed 4 dp with no hole, whatever the data set's circle
                    // radius. Values are coloured with the entry colour rather than the value text
                    // colour.
                    c.drawCircle(xs[i], ys[i], Utils.convertDpToPixel(4f), mPaint);
                }
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) xs[i] - w, (int) ys[i] - h, (int) xs[i] + w, (int) ys[i] + h);
                    icon.draw(c);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setColor(set.getColor(i));
                    c.drawText(formatValue(e.getY()), xs[i], ys[i] - Utils.convertDpToPixel(6f), mTextPaint);
                }
            }
            if (mHighlight != null && mHighlight.getDataSetIndex() == s && set.isHighlightEnabled() && set instanceof LineDataSet) {
                LineDataSet line = (LineDataSet) set;
                Entry e = set.getEntryForXValue(mHighlight.getX(), mHighlight.getY());
                float x = mTransformer.xPixel(e.getX()), y = mTransformer.yPixel(e.getY() * phaseY);
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                if (line.isVerticalHighlightIndicatorEnabled()) c.drawLine(x, mViewPortHandler.contentTop(), x, bottom, mPaint);
                if (line.isHorizontalHighlightIndicatorEnabled()) c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
            }
        }
    }
}
