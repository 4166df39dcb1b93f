/*
 * Custom RelativeLayout that shows a points count as text next to an icon. The constructor
 * inflates the points layout into this view. setPoint then looks up both children through a
 * per-instance id-to-view cache, so repeated updates skip the view-tree search.
 */
package de.rennetra.dalnevia.course.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import ch.css.active365.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PointsView extends RelativeLayout {
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PointsView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached directly to this view, so the child views it defines are what
        // findViewCached later finds by id.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_points, this);
    }

    /**
     * Any int is accepted. The text is always the decimal value, for example -2 is shown as "-2".
     */
    public final void setPoint(int points) {
        ((TextView)this.findViewCached(de.rennetra.dalnevia.R.id.pointsText)).setText(String.valueOf(points));
        // Only a strictly positive count gets the full icon. For example, 3 shows quiz_points,
        // while 0 or -1 shows quiz_points_empty.
        if (points > 0) {
            ((ImageView)this.findViewCached(de.rennetra.dalnevia.R.id.pointsImage)).setImageResource(ch.css.active365.R.drawable.quiz_points);
        } else {
            ((ImageView)this.findViewCached(de.rennetra.dalnevia.R.id.pointsImage)).setImageResource(ch.css.active365.R.drawable.quiz_points_empty);
        }

    }

    // Looks up a child view by id and caches it for later calls.
    @Nullable
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A lookup that returns nothing is not cached, so a missing id is searched again on
            // the next call rather than staying null.
            if (view != null) {
                cache.put(id, view);
            }
        }

        return view;
    }
}
