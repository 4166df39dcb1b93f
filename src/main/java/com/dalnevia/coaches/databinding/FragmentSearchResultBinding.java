/*
 * Abstract typed binding for a layout holding a RecyclerView and a Toolbar, stored in final fields
 * that the constructor sets once. The bind methods attach to a view already inflated from the
 * layout. The inflate methods build a new tree through inflateInternal, with or without a parent.
 * The one-argument and three-argument forms fill in DataBindingUtil's default component, and every
 * path casts its result to this type.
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

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final Toolbar toolbar;

    public FragmentSearchResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView resultList, Toolbar toolbar) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass in
        // this document passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        this.toolbar = toolbar;
    }

    public static FragmentSearchResultBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSearchResultBinding)bind(component, view, R.layout.p);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout params, and attachToRoot decides whether the
        // new tree is also added to it.
        return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.p, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflateWithComponentNoParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call with no parent, so the tree comes back detached.
        return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.p, null, false, component);
    }
}
