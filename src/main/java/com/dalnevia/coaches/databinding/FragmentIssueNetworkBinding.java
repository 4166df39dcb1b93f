/*
 * Abstract typed binding for a layout with an image view, two text views and one custom button,
 * all final fields set once by the constructor. Subclasses pass the views already cast. bind and
 * inflate return an instance through ViewDataBinding's bind or inflateInternal, filling in
 * DataBindingUtil's default component when the caller gives none. Each result is cast to this
 * type.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class FragmentIssueNetworkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final DalneviaButton retryButton;

    /**
     * The two AppCompatTextView parameters share a type, so a subclass passing them in swapped
     * order compiles yet binds each field to the other view.
     */
    public FragmentIssueNetworkBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView iconView, AppCompatTextView titleText,
            AppCompatTextView bodyText, DalneviaButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.retryButton = retryButton;
    }

    public static FragmentIssueNetworkBinding bind(@NonNull View view) {
        // getDefaultComponent returns null unless one was set, which bindWithComponent accepts, as
        // its @Nullable parameter shows.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIssueNetworkBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentIssueNetworkBinding)bind(component, view, R.layout.n);
    }

    @NonNull
    public static FragmentIssueNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIssueNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIssueNetworkBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the new binding; its root is added to root only when attachToRoot is true.
        return (FragmentIssueNetworkBinding)inflateInternal(inflater, R.layout.n, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIssueNetworkBinding inflateWithComponentNoParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentIssueNetworkBinding)inflateInternal(inflater, R.layout.n, null, false, component);
    }
}
