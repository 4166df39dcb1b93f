/*
 * Declares the view holder for the activity_final_onboarding layout, which keeps only the root
 * ConstraintLayout as a field although the constructor receives eight views. The static bind and
 * inflate helpers all end in ViewDataBinding calls keyed by this layout id. The short forms supply
 * DataBindingUtil's default component and delegate to deprecated overloads that take a component
 * and cast the result. No bindable variables are declared, so an instance offers nothing to set
 * beyond its root.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityFinalOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only constraintLayout is stored; the order checkBox, linearLayout, textView, textView2,
     * lottieAnimationView, constraintLayout, textView3, textView4 must match the array slots the
     * implementation passes.
     */
    public ActivityFinalOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox, LinearLayout linearLayout, TextView textView, TextView textView2,
            LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout,
            TextView textView3, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
    }

    public static ActivityFinalOnboardingBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFinalOnboardingBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding the library creates for this layout is of this
        // class.
        return (ActivityFinalOnboardingBinding) ViewDataBinding.bind(component, view, R.layout.activity_final_onboarding);
    }

    @Deprecated
    @NonNull
    public static ActivityFinalOnboardingBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is attached to viewGroup.
        return (ActivityFinalOnboardingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_final_onboarding, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFinalOnboardingBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is not
        // yet in any hierarchy.
        return (ActivityFinalOnboardingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_final_onboarding, null, false, component);
    }

    @NonNull
    public static ActivityFinalOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing the default component keeps this overload in line with bind, which resolves it
        // the same way.
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
