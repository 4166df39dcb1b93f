/*
 * Declares the binding type for layout R.layout.i. Its constructor receives eleven views and keeps
 * seven as public final fields: button, text input, title, rating view, subtitle, message and
 * toolbar. The two guidelines, the input layout and the scroll view are accepted but not stored.
 * Static factories either bind an existing view through ViewDataBinding.bind or inflate the layout
 * through inflateInternal. The plain overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the variants that take a component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.RateView;

public abstract class FragmentFeedbackCallBinding extends ViewDataBinding {


    @NonNull
    public final DalneviaButton button;

    @NonNull
    public final TextInputEditText textInput;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RateView rateView;


    @NonNull
    public final AppCompatTextView subtitleText;


    @NonNull
    public final AppCompatTextView messageText;


    /**
     * Written fully qualified, but it names the same Toolbar class as the constructor parameter.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public FragmentFeedbackCallBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline horizontalGuideline
        , Guideline verticalGuideline
        , DalneviaButton button
        , TextInputEditText textInput
        , TextInputLayout inputLayout
        , AppCompatTextView titleText
        , RateView rateView
        , ScrollView scrollView
        , AppCompatTextView subtitleText
        , AppCompatTextView messageText
        , Toolbar toolbar
    ) {
        // The fields are final, so each stays tied to the view found when the binding was created;
        // a later change to the view tree does not update them.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textInput = textInput;
        this.titleText = titleText;
        this.rateView = rateView;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    /**
     * Expects a view inflated from R.layout.i; it uses the default component.
     */
    public static FragmentFeedbackCallBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackCallBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for R.layout.i is a FragmentFeedbackCallBinding.
        return (FragmentFeedbackCallBinding) ViewDataBinding.bind(component, view, R.layout.i);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackCallBinding inflateWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new view is added to it.
        return (FragmentFeedbackCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackCallBinding inflateNoParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params are applied.
        return (FragmentFeedbackCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i, null, false, component);
    }

    @NonNull
    public static FragmentFeedbackCallBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component returned by DataBindingUtil.getDefaultComponent().
        return inflateWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToRoot false.
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
