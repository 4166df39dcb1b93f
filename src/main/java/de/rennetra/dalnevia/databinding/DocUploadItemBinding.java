/*
 * Declares the typed binding for the doc_upload_item layout: final view fields, two @Bindable
 * variables with getters, abstract setters and static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.doc_upload_item and casts the
 * result to this type, so the subclass registered for that layout supplies the setters and the
 * code that writes the views. Getters return the protected-by-convention m fields that those
 * setters assign. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the ones with one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

public abstract class DocUploadItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setUnitDetails; null until then.
     */
    @Bindable
    public HUnitDetails mUnitDetails;
    /**
     * Set only through the subclass's setRewardsModule; the subclass reads it to fill the views.
     */
    @Bindable
    public RewardsModule mRewardsModule;
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final TextView hUint;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;

    /**
     * Keeps each passed view in a final field. _localFieldCount tells the superclass how many
     * observable fields the subclass watches.
     */
    public DocUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout HunitLinear, ImageView coinImage, TextView hUint, ImageView image
            , ConstraintLayout rootLayout, ImageView overlayImage, Button actionButton, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinImage = coinImage;
        this.hUint = hUint;
        this.image = image;
        this.rootLayout = rootLayout;
        this.overlayImage = overlayImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
    public abstract void setUnitDetails(@Nullable HUnitDetails unitDetails);

    @Nullable
    public HUnitDetails getUnitDetails() {
        return mUnitDetails;
    }

    public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

    @Nullable
    public RewardsModule getRewardsModule() {
        return mRewardsModule;
    }

    /**
     * Same as the two-argument overload with the default component: inflates with no parent and
     * does not attach.
     */
    @NonNull
    public static DocUploadItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocUploadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DocUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this layout is not of this
        // type.
        return (DocUploadItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.doc_upload_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DocUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached.
        return (DocUploadItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.doc_upload_item, null, false, component);
    }

    /**
     * The view must come from the doc_upload_item layout; the default component is used.
     */
    public static DocUploadItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DocUploadItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from doc_upload_item instead of inflating a new one.
        return (DocUploadItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.doc_upload_item);
    }

}
