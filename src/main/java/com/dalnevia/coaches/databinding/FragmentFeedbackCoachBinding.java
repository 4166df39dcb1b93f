/*
 * Declares the binding type for layout R.layout.j. It has the same shape as the feedback-call
 * binding plus a secondaryButton. The constructor receives twelve views and keeps eight as public
 * final fields; the two guidelines, the input layout and the scroll view are passed in but not
 * stored. Static factories either bind an existing view through ViewDataBinding.bind or inflate
 * the layout through inflateInternal. The plain bind and inflate overloads fetch the default
 * component and delegate to the component-taking variants.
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

public abstract class FragmentFeedbackCoachBinding extends ViewDataBinding {


    @NonNull
    public final DalneviaButton button;

    @NonNull
    public final TextInputEditText textInput;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RateView rateView;

    @NonNull
    public final DalneviaButton secondaryButton;

    @NonNull
    public final AppCompatTextView subtitleText;


    @NonNull
    public final AppCompatTextView messageText;


    /**
     * Fully qualified, yet the same Toolbar class the constructor takes.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public FragmentFeedbackCoachBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline horizontalGuideline
        , Guideline verticalGuideline
        , DalneviaButton button
        , TextInputEditText textInput
        , TextInputLayout inputLayout
        , AppCompatTextView titleText
        , RateView rateView
        , DalneviaButton secondaryButton
        , ScrollView scrollView
        , AppCompatTextView subtitleText
        , AppCompatTextView messageText
        , Toolbar toolbar
    ) {
        // button and secondaryButton are both DalneviaButton, so only the argument position tells
        // them apart.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textInput = textInput;
        this.titleText = titleText;
        this.rateView = rateView;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    /**
     * Expects a view inflated from R.layout.j and uses the default component.
     */
    public static FragmentFeedbackCoachBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackCoachBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for R.layout.j is a FragmentFeedbackCoachBinding.
        return (FragmentFeedbackCoachBinding) ViewDataBinding.bind(component, view, R.layout.j);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackCoachBinding inflateWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new view is added to it.
        return (FragmentFeedbackCoachBinding) ViewDataBinding.inflateInternal(inflater, R.layout.j, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackCoachBinding inflateNoParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so no parent layout params are applied to the layout's root.
        return (FragmentFeedbackCoachBinding) ViewDataBinding.inflateInternal(inflater, R.layout.j, null, false, component);
    }

    @NonNull
    public static FragmentFeedbackCoachBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflateWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackCoachBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToRoot false.
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
