/*
 * Gives typed references into a layout with name, rating, price, experience and location texts, a
 * header image, a FlexboxLayout and a ChipGroup, an action button, a ScrollView and a Toolbar.
 * Callers get an instance from inflate or bind, which route through ViewDataBinding with
 * R.layout.g and cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes the views to the constructor in
 * parameter order and provides the callbacks ViewDataBinding leaves abstract.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class FragmentCoachDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Positional contract: titleText, subtitleText, tvName, tvRating, tvPrice, tvExperience and
     * tvLocation are all AppCompatTextView. A swapped argument in a subclass's super call compiles
     * and shows text in the wrong view.
     */
    public FragmentCoachDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText, DalneviaButton btnAction,
            ShapeableImageView headerImage, Guideline guideline, AppCompatTextView tvName,
            AppCompatTextView tvRating, Guideline guideline2, FlexboxLayout lytTags,
            ChipGroup chipGroup, AppCompatTextView tvPrice, AppCompatTextView tvExperience,
            AppCompatTextView tvLocation, ScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Stored names differ from parameters: btnAction becomes actionButton, tvName becomes
        // nameText, lytTags becomes tagsLayout and chipGroup becomes tagGroup.
        this.actionButton = btnAction;
        this.headerImage = headerImage;
        this.nameText = tvName;
        this.ratingText = tvRating;
        this.tagsLayout = lytTags;
        this.tagGroup = chipGroup;
        this.priceText = tvPrice;
        this.experienceText = tvExperience;
        this.locationText = tvLocation;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor, which Java accepts because each final field is assigned
     * exactly once there.
     */
    @NonNull
    public final DalneviaButton actionButton;

    @NonNull
    public final ShapeableImageView headerImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView ratingText;

    /**
     * FlexboxLayout wraps its children onto new lines when a row runs out of space.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;

    /**
     * ChipGroup also wraps its Chip children and can enforce single selection among them.
     */
    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView experienceText;

    @NonNull
    public final AppCompatTextView locationText;

    /**
     * A plain ScrollView, unlike the NestedScrollView in the booking layouts.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * With attachToParent false, parent only provides layout params and the caller attaches the
     * root.
     */
    @NonNull
    public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException unless the binding ViewDataBinding creates for R.layout.g
        // extends this class.
        return (FragmentCoachDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g, parent,
                attachToParent, component);
    }

    @NonNull
    public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the root gets no container layout params and stays detached until added by
        // the caller.
        return (FragmentCoachDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g, null, false,
                component);
    }

    /**
     * Builds the binding over a view tree already inflated from this layout.
     */
    public static FragmentCoachDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCoachDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for the view; the cast needs it to extend this
        // class.
        return (FragmentCoachDetailBinding) ViewDataBinding.bind(component, view, R.layout.g);
    }
}
