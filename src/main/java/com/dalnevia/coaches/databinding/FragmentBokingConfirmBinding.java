/*
 * Abstract binding for one layout that exposes confirmButton, iconImage, titleText, sessionTime
 * and descriptionText as final fields. The static factories all resolve to R.layout.d, either
 * through ViewDataBinding.inflateInternal for new views or through ViewDataBinding.bind for an
 * existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking a component are deprecated. A
 * subclass finds the views and passes them in constructor order.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

public abstract class FragmentBokingConfirmBinding extends ViewDataBinding {

    @NonNull
    public final DalneviaButton confirmButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final SessionTimeView sessionTime;

    @NonNull
    public final AppCompatTextView descriptionText;


    /**
     * Each stored field is assigned exactly once, here, from the views the subclass located;
     * arguments are taken by position, so two AppCompatTextView arguments swapped would silently
     * swap titleText and descriptionText.
     */
    public FragmentBokingConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, DalneviaButton confirmButton, AppCompatImageView iconImage, AppCompatTextView titleText, ScrollView scrollView, SessionTimeView sessionTime, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.sessionTime = sessionTime;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FragmentBokingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBokingConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root is not added to root, but root, if present, still
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBokingConfirmBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.d, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBokingConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach leave the caller to add the returned root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.d, null, false, component);
    }

    @Deprecated
    public static FragmentBokingConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The id lets the runtime create the right binding for a view already inflated from
        // R.layout.d.
        return (FragmentBokingConfirmBinding) bind(component, view, R.layout.d);
    }

    public static FragmentBokingConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
