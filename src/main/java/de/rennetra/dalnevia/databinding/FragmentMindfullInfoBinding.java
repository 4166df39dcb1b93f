/*
 * Declares the binding type for the fragment_mindfull_info layout and its static factories for
 * inflating that layout or binding an existing view. The overloads without a component delegate to
 * deprecated ones with DataBindingUtil.getDefaultComponent(), which call inflateInternal or
 * ViewDataBinding.bind and cast the result to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FragmentMindfullInfoBinding extends ViewDataBinding {

    /**
     * localFieldCount counts the observable fields tracked by the subclass; the implementation in
     * this package passes 0.
     */
    public FragmentMindfullInfoBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView conversion
            , @NonNull ConstraintLayout parentLayout
            , @NonNull TextView pointTitle
            , @NonNull TextView points
            , @NonNull LinearLayout pointsLayout
            , @NonNull TextView progressDescription
            , @NonNull TextView progressPoint
            , @NonNull TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentMindfullInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.getDefaultComponent(). The explicit-component
        // overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMindfullInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (FragmentMindfullInfoBinding) inflateInternal(inflater, R.layout.fragment_mindfull_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMindfullInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMindfullInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied to the root view.
        return (FragmentMindfullInfoBinding) inflateInternal(inflater, R.layout.fragment_mindfull_info, null, false, bindingComponent);
    }

    public static FragmentMindfullInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMindfullInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of an inflated fragment_mindfull_info layout.
        return (FragmentMindfullInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_mindfull_info);
    }
}
