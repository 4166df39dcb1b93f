/*
 * Abstract data-binding type for the smart_phone_wearable_list_fragment layout that exposes only
 * its root ConstraintLayout, as rootLayout. Each static bind or inflate factory supplies
 * DataBindingUtil's default component to a variant that takes a component. That variant calls
 * ViewDataBinding and casts the result to this type. The compose view and toolbar arrive through
 * the constructor but are not kept as fields.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class SmartPhoneWearableListFragmentBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the rootLayout argument, so subclasses can read it as soon
     * as super returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public SmartPhoneWearableListFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ComposeView composeView, ConstraintLayout rootLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned right after super, so the final field is populated before any subclass
        // constructor code runs.
        this.rootLayout = rootLayout;
    }

    public static SmartPhoneWearableListFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmartPhoneWearableListFragmentBinding bindWithComponent(@NonNull View view,
            @Nullable Object __bindingComponent) {
        // bind wraps an existing view tree instead of inflating a new one; the cast requires that
        // the layout resolves to this binding type.
        return (SmartPhoneWearableListFragmentBinding) ViewDataBinding.bind(__bindingComponent, view, R.layout.smart_phone_wearable_list_fragment);
    }

    @NonNull
    public static SmartPhoneWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SmartPhoneWearableListFragmentBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object __bindingComponent) {
        // Inflates using root's layout params; with attachToRoot true, the new view is also added
        // to root.
        return (SmartPhoneWearableListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_phone_wearable_list_fragment, root, attachToRoot, __bindingComponent);
    }

    @NonNull
    public static SmartPhoneWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SmartPhoneWearableListFragmentBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object __bindingComponent) {
        // A null parent with attachToRoot false gives a detached view tree with no parent layout
        // params.
        return (SmartPhoneWearableListFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.smart_phone_wearable_list_fragment, null, false, __bindingComponent);
    }
}
