/*
 * Abstract binding for one layout that exposes a RecyclerView, two DalneviaButton instances and a
 * Toolbar as final fields. All six static factories reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.b. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated. A
 * subclass locates the views and supplies them through the constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class FragmentAreasBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DalneviaButton firstButton;

    @NonNull
    public final DalneviaButton secondButton;

    @NonNull
    public final Toolbar toolbar;


    /**
     * Fields are set only here, in argument order; the subclass decides which located view goes to
     * which parameter, so swapped arguments would silently swap firstButton and secondButton.
     */
    public FragmentAreasBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DalneviaButton firstButton, DalneviaButton secondButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAreasBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.b, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a detached root that received no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.b, null, false, component);
    }

    @Deprecated
    public static FragmentAreasBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAreasBinding) bind(component, view, R.layout.b);
    }

    public static FragmentAreasBinding bind(@NonNull View view) {
        // Resolves to the deprecated overload with the default component, then to
        // ViewDataBinding.bind with R.layout.b.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
