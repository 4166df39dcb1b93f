/*
 * Declares the view holder for the activity_milestone_info layout, keeping six views (value,
 * image, web view, root, teaser and title) for the implementation to fill from a Milestones
 * object. The bindable milestone is changed through the abstract setMilestone, whose
 * implementation marks the binding dirty and requests a rebind that copies the milestone's fields
 * into these views. Static bind and inflate helpers look up the default component through
 * DataBindingUtil and delegate to deprecated overloads that call ViewDataBinding with this layout
 * id and cast the result.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.Milestones;

public abstract class ActivityMilestoneInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView teaserText;

    @NonNull
    public final TextView titleText;
    /**
     * Setting this field directly skips the dirty flag, so the views are not refreshed by it; use
     * setMilestone.
     */
    @Bindable
    public Milestones milestone;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView imageView;

    /**
     * The divider is accepted but not stored.
     */
    public ActivityMilestoneInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView valueText, View divider,
            ImageView imageView, WebView webView, RelativeLayout rootLayout, TextView teaserText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
        this.imageView = imageView;
        this.webView = webView;
        this.rootLayout = rootLayout;
        this.teaserText = teaserText;
        this.titleText = titleText;
    }

    public static ActivityMilestoneInfoBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMilestoneInfoBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding the library creates for this
        // layout is of another type.
        return (ActivityMilestoneInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_milestone_info);
    }

    @Deprecated
    @NonNull
    public static ActivityMilestoneInfoBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the root is attached to viewGroup.
        return (ActivityMilestoneInfoBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_milestone_info, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMilestoneInfoBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // Detached inflation: a null parent and attachToRoot false leave the caller to add the
        // root.
        return (ActivityMilestoneInfoBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_milestone_info, null, false, component);
    }

    @NonNull
    public static ActivityMilestoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default component, matching what bind uses.
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMilestoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMilestone(@Nullable Milestones milestones);
}
