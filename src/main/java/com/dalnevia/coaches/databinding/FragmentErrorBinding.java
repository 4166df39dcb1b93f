/*
 * Declares the binding type for layout R.layout.h and the static factories that reach it. The
 * factories either bind an already inflated view through ViewDataBinding.bind or inflate the
 * layout through ViewDataBinding.inflateInternal. The plain bind and inflate overloads fetch the
 * default component and delegate to the deprecated variants that take a component. The constructor
 * receives five views but passes only the component, root and field count up, so this type exposes
 * no view fields.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class FragmentErrorBinding extends ViewDataBinding {

    public FragmentErrorBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
        , AppCompatTextView titleText
        , AppCompatTextView messageText
        , Toolbar toolbar
        , DalneviaButton button
    ) {
        // The five views go no further than this call; only localFieldCount reaches
        // ViewDataBinding, and the concrete class passes 0 for it.
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentErrorBinding bind(@NonNull View view) {
        // Uses the component returned by DataBindingUtil.getDefaultComponent() as the default for binding without an
        // explicit component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.h is a FragmentErrorBinding.
        return (FragmentErrorBinding) ViewDataBinding.bind(component, view, R.layout.h);
    }

    @Deprecated
    @NonNull
    public static FragmentErrorBinding inflateWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to root or
        // only measured against it.
        return (FragmentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentErrorBinding inflateNoParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the layout's root gets no layout params from a parent.
        return (FragmentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
    }

    @NonNull
    public static FragmentErrorBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and attachToRoot false.
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
