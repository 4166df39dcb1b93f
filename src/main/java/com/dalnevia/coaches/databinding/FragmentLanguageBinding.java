/*
 * Abstract typed binding for a layout with a custom button, a RecyclerView and a Toolbar, held in
 * final fields that the constructor assigns once. A subclass supplies the views already cast. The
 * static bind and inflate methods return instances through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed. Each result is cast to this type, and
 * all of them use one layout id.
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

public abstract class FragmentLanguageBinding extends ViewDataBinding {
    @NonNull
    public final DalneviaButton saveButton;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each parameter has its own type, so a subclass passing them in the wrong order fails to
     * compile, and a wrong slot index fails its cast at run time.
     */
    public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DalneviaButton saveButton, RecyclerView languageList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.languageList = languageList;
        this.toolbar = toolbar;
    }

    public static FragmentLanguageBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLanguageBinding)bind(component, view, R.layout.o);
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: the root view gets no parent, and no layout params from one,
        // until the caller attaches it.
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLanguageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLanguageBinding)inflateInternal(inflater, R.layout.o, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLanguageBinding inflateWithComponentNoParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLanguageBinding)inflateInternal(inflater, R.layout.o, null, false, component);
    }
}
