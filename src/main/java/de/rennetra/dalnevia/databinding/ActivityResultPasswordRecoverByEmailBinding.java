/*
 * Declares the binding for the password-recovery result layout, which has no bindable variables.
 * It keeps a reference to the root ConstraintLayout and offers static bind and inflate factories
 * tied to R.layout.activity_result_password_recover_by_email. The concrete subclass supplies the
 * views from the mapped layout. The factories without a component argument use the default
 * component from DataBindingUtil.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class ActivityResultPasswordRecoverByEmailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of the seven views passed in, only rootLayout is stored; btnLogin, btnSupport, email, hint,
     * img and recoverTitle are accepted but not kept as fields.
     */
    public ActivityResultPasswordRecoverByEmailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnLogin, Button btnSupport, TextView email,
            TextView hint, ImageView img,
            TextView recoverTitle, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ActivityResultPasswordRecoverByEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResultPasswordRecoverByEmailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityResultPasswordRecoverByEmailBinding) ViewDataBinding
                .bind(component, view, R.layout.activity_result_password_recover_by_email);
    }

    @Deprecated
    @NonNull
    public static ActivityResultPasswordRecoverByEmailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return (ActivityResultPasswordRecoverByEmailBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_result_password_recover_by_email, root, attachToRoot,
                        component);
    }

    @Deprecated
    @NonNull
    public static ActivityResultPasswordRecoverByEmailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters are applied and nothing is
        // attached.
        return (ActivityResultPasswordRecoverByEmailBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_result_password_recover_by_email, null, false,
                        component);
    }

    @NonNull
    public static ActivityResultPasswordRecoverByEmailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultPasswordRecoverByEmailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
