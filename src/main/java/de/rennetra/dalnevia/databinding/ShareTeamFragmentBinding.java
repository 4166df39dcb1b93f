/*
 * Abstract data-binding type for the share_team_fragment layout, obtained through static bind and
 * inflate factories. Each one-argument factory passes DataBindingUtil's default component to a
 * variant that takes a component. That variant calls ViewDataBinding and casts the result to this
 * type. The constructor accepts six views but stores none of them, so this type exposes no view
 * fields.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class ShareTeamFragmentBinding extends ViewDataBinding {
    public ShareTeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView changePicture, TextView createTeamHint, TextView shareTeam, ImageView teamImage,
            TextView title, TextView toDetailPage) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ShareTeamFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareTeamFragmentBinding bindWithComponent(@NonNull View view,
            @Nullable Object __bindingComponent) {
        // ViewDataBinding.bind resolves the binding for this layout id; if the returned object is
        // not of this type, the cast throws ClassCastException.
        return (ShareTeamFragmentBinding) ViewDataBinding.bind(__bindingComponent, view, R.layout.share_team_fragment);
    }

    @NonNull
    public static ShareTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareTeamFragmentBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object __bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and
        // attachToRoot true also adds the inflated view to root.
        return (ShareTeamFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_team_fragment, root, attachToRoot, __bindingComponent);
    }

    @NonNull
    public static ShareTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareTeamFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object __bindingComponent) {
        // With a null parent and false, the layout is inflated detached and gets no parent layout
        // params.
        return (ShareTeamFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_team_fragment, null, false, __bindingComponent);
    }
}
