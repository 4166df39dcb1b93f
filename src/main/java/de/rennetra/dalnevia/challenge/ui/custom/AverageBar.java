package de.rennetra.dalnevia.challenge.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import ch.css.active365.R;

import com.github.mikephil.charting.data.Entry;

import de.rennetra.dalnevia.utils.CommonUtilsKotlinKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bar showing an average value with an icon and a gradient background
 */
@StabilityInferred(parameters = 0)
public final class AverageBar extends RelativeLayout {

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   attrs
     */
    public AverageBar(@Nullable Context context, @Nullable AttributeSet attrs) {
        // The layout is inflated into this view itself, so the child ids below are found directly
        // under it.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_average_bar, this);
    }

    /**
     * Sets bar data
     *
     * @param point     point data
     * @param start     start color
     * @param end       end color
     * @param guideline guideline position
     * @param isSteps   whether the value is shown as an integer
     */
    public final void setBarData(@Nullable Entry point, @ColorRes int start, @ColorRes int end, float guideline, boolean isSteps) {
        // A null point leaves the bar untouched, showing whatever it held before.
        if (point != null) {
            ((ImageView) findCachedView(de.rennetra.dalnevia.R.id.averageBarIcon)).setImageDrawable(point.getIcon());

            // Colour resources are resolved to colour ints here because GradientDrawable needs
            // actual colours, not resource ids.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ContextCompat.getColor(getContext(), start), ContextCompat.getColor(getContext(), end)});
            gradientDrawable.setCornerRadius(0f);
            // A new drawable is built on every call, so no gradient state is shared between bars.
            findCachedView(de.rennetra.dalnevia.R.id.averageBarBackground).setBackground(gradientDrawable);

            ((Guideline) findCachedView(de.rennetra.dalnevia.R.id.averageBarGuideline)).setGuidelinePercent(guideline);

            ((TextView) findCachedView(de.rennetra.dalnevia.R.id.averageBarValue)).setText(isSteps ? CommonUtilsKotlinKt.formatIntegerLocale((int) point.getY()) : CommonUtilsKotlinKt.formatTwoDecimalsFloat(point.getY()));
        }
    }

    /**
     * View cache
     */
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * find cached view
     *
     * @param id id
     */
    @Nullable
    public View findCachedView(int id) {
        // Caches each lookup so that repeated setBarData calls skip findViewById; an id that is
        // not found is not cached and will be searched again next time.
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v == null) {
                return null;
            } else {
                viewCache.put(id, v);
            }
        }
        return v;
    }
}
