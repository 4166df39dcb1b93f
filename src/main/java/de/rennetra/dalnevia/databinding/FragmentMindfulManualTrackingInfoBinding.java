/*
 * Declares the binding type for the fragment_mindful_manual_tracking_info layout, with static
 * factories that either inflate that layout or attach to an already inflated view. Each overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call inflateInternal or ViewDataBinding.bind
 * with the layout id and cast the result to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FragmentMindfulManualTrackingInfoBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the concrete binding tracks; the
     * implementation in this package passes 0 because it binds no variables.
     */
    public FragmentMindfulManualTrackingInfoBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView exerciseTitle
            , @NonNull TextView hint
            , @NonNull EditText mindfulMinutes
            , @NonNull TextView minutesLimitHint
            , @NonNull ConstraintLayout parentLayout
            , @NonNull ProgressBar progress
            , @NonNull TextView question
            , @NonNull TextView saveExercise
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentMindfulManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The overloads below that take a
        // component explicitly are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMindfulManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (FragmentMindfulManualTrackingInfoBinding) inflateInternal(inflater, R.layout.fragment_mindful_manual_tracking_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMindfulManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMindfulManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a parent.
        return (FragmentMindfulManualTrackingInfoBinding) inflateInternal(inflater, R.layout.fragment_mindful_manual_tracking_info, null, false, bindingComponent);
    }

    public static FragmentMindfulManualTrackingInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMindfulManualTrackingInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of an inflated
        // fragment_mindful_manual_tracking_info layout.
        return (FragmentMindfulManualTrackingInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_mindful_manual_tracking_info);
    }
}
