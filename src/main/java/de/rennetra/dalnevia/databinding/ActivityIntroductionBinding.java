/*
 * Declares the view holder for the activity_introduction layout, keeping the two buttons and the
 * root ConstraintLayout while dropping the AnimatedBgImage it is handed. A bindable
 * IntroductionViewsCallback receives the button clicks; setCallback is abstract, and its
 * implementation stores the callback and schedules a rebind. Static bind and inflate helpers get
 * the default component from DataBindingUtil and delegate to deprecated overloads that call
 * ViewDataBinding for this layout and cast the result.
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

import de.rennetra.dalnevia.signup.custom.AnimatedBgImage;
import de.rennetra.dalnevia.signup.ui.IntroductionViewsCallback;

public abstract class ActivityIntroductionBinding extends ViewDataBinding {
    @Bindable
    public IntroductionViewsCallback callback;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order must match the slots passed by the implementation: background 3,
     * primaryButton 1, secondaryButton 2, root 0.
     */
    public ActivityIntroductionBinding(Object bindingComponent, View root, int localFieldCount, AnimatedBgImage animatedBgImage,
            TextView primaryButton, TextView secondaryButton, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
    }

    public static ActivityIntroductionBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntroductionBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the library's binding for activity_introduction is this
        // type.
        return (ActivityIntroductionBinding) ViewDataBinding.bind(component, view, R.layout.activity_introduction);
    }

    @Deprecated
    @NonNull
    public static ActivityIntroductionBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the root is attached to viewGroup.
        return (ActivityIntroductionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_introduction, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityIntroductionBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // A null parent and false keep the new root detached; the caller must attach it.
        return (ActivityIntroductionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_introduction, null, false, component);
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, using the default component.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCallback(@Nullable IntroductionViewsCallback introductionViewsCallback);
}
