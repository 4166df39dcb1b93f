/*
 * Abstract view binding for one layout that exposes its ContentLoadingProgressBar as a final
 * field. The static factories funnel into two calls: the inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.a, and the bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked deprecated. A subclass
 * locates the views and hands them to the constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalnevia.coaches.R;

public abstract class ActivityCoachesMainBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Views arrive already located by the subclass; the local field count is passed straight to
     * ViewDataBinding.
     */
    public ActivityCoachesMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView container, ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityCoachesMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoachesMainBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCoachesMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new view is not added to root, but root, if given, still
        // supplies its layout parameters during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCoachesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.a, null, false, component);
    }

    @Deprecated
    public static ActivityCoachesMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to create for a view already inflated from
        // that layout; the component may be null.
        return (ActivityCoachesMainBinding)bind(component, view, R.layout.a);
    }

    public static ActivityCoachesMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
