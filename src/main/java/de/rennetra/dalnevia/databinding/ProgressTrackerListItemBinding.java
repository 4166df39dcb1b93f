/*
 * Base type for the tracker connection item binding that the progress screen includes. It holds a
 * bindable connection status, seven bound views and static factories for the
 * progress_tracker_list_item layout. The constructor stores views under names that differ from its
 * parameters, so mappings must be checked by position rather than by name. The no-component
 * inflate and bind overloads pass DataBindingUtil's default component on to the deprecated
 * overloads, which call ViewDataBinding.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import de.rennetra.dalnevia.progress.model.TrackerConnectionStatusComponentData;

public abstract class ProgressTrackerListItemBinding extends ViewDataBinding {

    /**
     * Filled by the implementing setter. The progress screen binding pushes a value here through
     * setConnectionStatus during its own executeBindings.
     */
    @Bindable public TrackerConnectionStatusComponentData mconnectionStatus;

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final MaterialCardView statusCard;
    @NonNull public final LinearLayout statusContainer;
    @NonNull public final TextView statusText;
    @NonNull public final MaterialCardView connectedCard;
    @NonNull public final ShimmerFrameLayout loadingShimmer;

    /**
     * Parameters map to fields as follows: connectedTextTitle to titleText, connectedText to
     * subtitleText, connectedCardView to statusCard, disconnectedInLayout to statusContainer,
     * disconnectedInText to statusText, disconnectedLayout to connectedCard, and shimmerLoading to
     * loadingShimmer. Keep this mapping in mind when renaming views in the layout.
     */
    public ProgressTrackerListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView connectedTextTitle, ConstraintLayout connectedLayout, TextView connectedText, MaterialCardView connectedCardView, LinearLayout disconnectedInGroup, LinearLayout disconnectedInLayout, TextView disconnectedInText, MaterialCardView disconnectedLayout, ShimmerFrameLayout shimmerLoading, ImageView trackerIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = connectedTextTitle;
        this.subtitleText = connectedText;
        this.statusCard = connectedCardView;
        this.statusContainer = disconnectedInLayout;
        this.statusText = disconnectedInText;
        this.connectedCard = disconnectedLayout;
        this.loadingShimmer = shimmerLoading;
    }

    /**
     * Called by the enclosing screen binding inside the same branch that sets its visibilities, so
     * both stay in step.
     */
    public abstract void setConnectionStatus(@Nullable TrackerConnectionStatusComponentData connectionStatus);

    @NonNull
    public static ProgressTrackerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressTrackerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // for the new view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_tracker_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressTrackerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressTrackerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_tracker_list_item, null, false, component);
    }

    public static ProgressTrackerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressTrackerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout. The cast relies on the view coming from
        // progress_tracker_list_item.
        return (ProgressTrackerListItemBinding)ViewDataBinding.bind(component, view, R.layout.progress_tracker_list_item);
    }
}
