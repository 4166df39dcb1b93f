/*
 * Declares the binding type for the google_fit_connection_precudure_fragment layout, holding its
 * ComposeView and ProgressBar in final fields set once by the constructor. Static factories
 * inflate the layout or bind an existing view; those without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * inflateInternal or ViewDataBinding.bind and cast the result.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class GoogleFitConnectionPrecudureFragmentBinding extends ViewDataBinding {

    /**
     * Hosts the Compose content of this layout; set once in the constructor.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * in this package passes 0.
     */
    public GoogleFitConnectionPrecudureFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull ComposeView composeView
            , @NonNull ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static GoogleFitConnectionPrecudureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The overloads that take a component
        // are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoogleFitConnectionPrecudureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is false, root only provides layout parameters and the inflated view is
        // not added to it.
        return (GoogleFitConnectionPrecudureFragmentBinding) inflateInternal(inflater, R.layout.google_fit_connection_precudure_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoogleFitConnectionPrecudureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoogleFitConnectionPrecudureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so no parent layout parameters apply to the root view.
        return (GoogleFitConnectionPrecudureFragmentBinding) inflateInternal(inflater, R.layout.google_fit_connection_precudure_fragment, null, false, bindingComponent);
    }

    public static GoogleFitConnectionPrecudureFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoogleFitConnectionPrecudureFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of an inflated
        // google_fit_connection_precudure_fragment layout.
        return (GoogleFitConnectionPrecudureFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.google_fit_connection_precudure_fragment);
    }
}
