/*
 * Abstract binding for one layout that exposes a LinearLayoutCompat container, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar as final fields. Every static factory resolves to R.layout.c,
 * either by inflating through ViewDataBinding.inflateInternal or by wrapping an existing view
 * through ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default
 * component, and the ones taking a component are deprecated. A subclass finds the views and passes
 * them to the constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevia.coaches.R;

public abstract class FragmentAvailabilityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;


    /**
     * The subclass passes views in the order container, recyclerView, swipeRefresh, toolbar, and
     * each is stored unchanged.
     */
    public FragmentAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned root is not added to root, yet root still supplies
        // layout parameters during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvailabilityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.c, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no parent layout parameters and the caller must
        // attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.c, null, false, component);
    }

    @Deprecated
    public static FragmentAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from R.layout.c; the component goes to the runtime
        // unchanged and may be null.
        return (FragmentAvailabilityBinding) bind(component, view, R.layout.c);
    }

    public static FragmentAvailabilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
