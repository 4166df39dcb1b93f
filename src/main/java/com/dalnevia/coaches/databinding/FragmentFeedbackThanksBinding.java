/*
 * Declares the binding type for layout R.layout.k. Its constructor receives six views and keeps
 * four of them, the button, image, title and message, as public final fields; the two guidelines
 * are accepted but not stored. Static factories either bind an already inflated view through
 * ViewDataBinding.bind or inflate the layout through ViewDataBinding.inflateInternal. The plain
 * overloads fetch the default component and delegate to the component-taking variants.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class FragmentFeedbackThanksBinding extends ViewDataBinding {


    @NonNull
    public final DalneviaButton button;


    @NonNull
    public final AppCompatImageView imageView;


    @NonNull
    public final AppCompatTextView titleText;


    @NonNull
    public final AppCompatTextView messageText;
    public FragmentFeedbackThanksBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline horizontalGuideline
        , Guideline verticalGuideline
        , DalneviaButton button
        , AppCompatImageView imageView
        , AppCompatTextView titleText
        , AppCompatTextView messageText
    ) {
        // Fields are final and set once here, so they keep pointing at the views present when the
        // binding was built.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Expects a view inflated from R.layout.k and uses the default component.
     */
    public static FragmentFeedbackThanksBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackThanksBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for R.layout.k is a FragmentFeedbackThanksBinding.
        return (FragmentFeedbackThanksBinding) ViewDataBinding.bind(component, view, R.layout.k);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackThanksBinding inflateWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (FragmentFeedbackThanksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.k, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackThanksBinding inflateNoParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params are applied.
        return (FragmentFeedbackThanksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.k, null, false, component);
    }

    @NonNull
    public static FragmentFeedbackThanksBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component returned by DataBindingUtil.getDefaultComponent().
        return inflateWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackThanksBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToRoot false.
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
