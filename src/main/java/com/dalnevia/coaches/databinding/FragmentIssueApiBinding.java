/*
 * Abstract typed binding for a layout with three custom button fields, one image view and two text
 * views, each final and assigned once by the constructor. Subclasses supply the views already
 * cast. The static factories either bind an existing view or inflate a new tree through
 * ViewDataBinding, using the default component from DataBindingUtil when none is given. Each
 * factory casts the result to this type.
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

public abstract class FragmentIssueApiBinding extends ViewDataBinding {
    @NonNull
    public final DalneviaButton primaryButton;

    @NonNull
    public final DalneviaButton secondaryButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final DalneviaButton tertiaryButton;

    /**
     * The parameter order here fixes the cast order in the subclass constructor. Reordering one
     * side without the other binds the wrong views with no compile error, since three of them
     * share the DalneviaButton type.
     */
    public FragmentIssueApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DalneviaButton primaryButton, DalneviaButton secondaryButton,
            AppCompatImageView iconView, AppCompatTextView titleText,
            AppCompatTextView messageText, DalneviaButton tertiaryButton) {
        // The base class gets the local field count, which sets how many observed fields it
        // tracks; the subclass in this document passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.tertiaryButton = tertiaryButton;
    }

    public static FragmentIssueApiBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIssueApiBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // If the layout id maps to a different binding class, this cast throws a
        // ClassCastException.
        return (FragmentIssueApiBinding)bind(component, view, R.layout.m);
    }

    @NonNull
    public static FragmentIssueApiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the no-parent form, so the returned root has no parent and no layout params
        // from one.
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIssueApiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params and the caller adds the view.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentIssueApiBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentIssueApiBinding)inflateInternal(inflater, R.layout.m, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIssueApiBinding inflateWithComponentNoParent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentIssueApiBinding)inflateInternal(inflater, R.layout.m, null, false, component);
    }
}
