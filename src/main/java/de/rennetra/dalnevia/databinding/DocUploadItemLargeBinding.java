/*
 * Declares the typed binding for the doc_upload_item_large layout: final view fields, @Bindable
 * RewardsModule and HUnitDetails variables with getters, abstract setters, and static inflate and
 * bind factories. The factories call ViewDataBinding.inflateInternal or bind with
 * R.layout.doc_upload_item_large and cast the result here, so the concrete binding registered for
 * that layout provides the setters and the code that writes the views. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

public abstract class DocUploadItemLargeBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setRewardsModule and read when the views are filled.
     */
    @Bindable
    public RewardsModule mRewardsModule;
    /**
     * Written by the subclass's setUnitDetails; getUnitDetails returns it as is.
     */
    @Bindable
    public HUnitDetails mUnitDetails;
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
    public final TextView title;

    /**
     * Keeps each passed view in a final field. _localFieldCount goes to the superclass as the
     * number of watched observable fields.
     */
    public DocUploadItemLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout HunitLinear, ImageView coinImage, TextView hUint, ImageView image
            , ConstraintLayout rootLayout, ImageView overlayImage, Button actionButton, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinImage = coinImage;
        this.hUint = hUint;
        this.image = image;
        this.rootLayout = rootLayout;
        this.overlayImage = overlayImage;
        this.actionButton = actionButton;
        this.title = title;
    }
    public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

    @Nullable
    public RewardsModule getRewardsModule() {
        return mRewardsModule;
    }

    public abstract void setUnitDetails(@Nullable HUnitDetails unitDetails);

    @Nullable
    public HUnitDetails getUnitDetails() {
        return mUnitDetails;
    }

    /**
     * Inflates with no parent and no attach, using the default component.
     */
    @NonNull
    public static DocUploadItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocUploadItemLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DocUploadItemLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Throws ClassCastException if the binding made for this layout is a different class.
        return (DocUploadItemLargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.doc_upload_item_large, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DocUploadItemLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root has no parent.
        return (DocUploadItemLargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.doc_upload_item_large, null, false, component);
    }

    /**
     * The view must already be inflated from doc_upload_item_large.
     */
    public static DocUploadItemLargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DocUploadItemLargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by layout id instead of inflating.
        return (DocUploadItemLargeBinding)ViewDataBinding.bind(component, view, R.layout.doc_upload_item_large);
    }

}
