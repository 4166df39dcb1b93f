/*
 * Declares the view holder for the activity_email_conformation layout: the constructor keeps four
 * of the views it is handed as fields and drops the rest, and static bind and inflate helpers
 * produce an instance for that layout through ViewDataBinding. Each short helper gets the default
 * binding component from DataBindingUtil and delegates to a deprecated overload that takes the
 * component explicitly and performs the cast. The message variable is declared here but changed
 * through the abstract setMessage, whose implementation marks the binding dirty and schedules the
 * rebind that writes it into messageText.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.ui.custom.CircularProgressView;

public abstract class ActivityEmailConformationBinding extends ViewDataBinding {
    /**
     * Assigning this field directly sets no dirty flag, so the text view is not refreshed by it;
     * go through setMessage instead.
     */
    @Bindable
    public String message;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of the fourteen views passed in, only circularProgressView, constraintLayout, textView3 and
     * textView4 are kept; the parameter order must match the order in which the implementation
     * passes its bindings entries.
     */
    public ActivityEmailConformationBinding(Object bindingComponent, View root, int localFieldCount, TextView textView,
            CircularProgressView circularProgressView, ConstraintLayout constraintLayout,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = circularProgressView;
        this.rootLayout = constraintLayout;
        this.firstText = textView3;
        this.messageText = textView4;
    }

    public static ActivityEmailConformationBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailConformationBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds if the binding the library creates for this layout is of this
        // type; otherwise a ClassCastException is thrown.
        return (ActivityEmailConformationBinding) ViewDataBinding.bind(component, view, R.layout.activity_email_conformation);
    }

    @Deprecated
    @NonNull
    public static ActivityEmailConformationBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEmailConformationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_email_conformation, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEmailConformationBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add it to a hierarchy itself.
        return (ActivityEmailConformationBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_email_conformation, null, false, component);
    }

    /**
     * When attachToRoot is true the inflated root is attached to viewGroup.
     */
    @NonNull
    public static ActivityEmailConformationBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailConformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMessage(@Nullable String str);
}
