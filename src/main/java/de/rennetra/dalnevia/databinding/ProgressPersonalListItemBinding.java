/*
 * Base type for the personal challenge list item binding. It holds the bindable challenge info and
 * view model, four bound views, and static factories that inflate or bind the
 * progress_personal_list_item layout. Subclasses implement both setters, which write
 * mchallengeInfo and mviewModel; the getters only read those fields. The inflate and bind
 * overloads that take no component supply DataBindingUtil's default component to the deprecated
 * overloads, which do the work through ViewDataBinding.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo;
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel;

public abstract class ProgressPersonalListItemBinding extends ViewDataBinding {

    @Bindable public PersonalChallengeInfo mchallengeInfo;
    @Bindable public ProgressViewModel mviewModel;

    @NonNull public final ConstraintLayout personalLayout;
    @NonNull public final ImageView arrowIcon;
    @NonNull public final TextView valueText;
    @NonNull public final TextView totalValueText;

    /**
     * localFieldCount sizes the base class's table of observed fields. The implementing class
     * passes 0 because it observes nothing.
     */
    public ProgressPersonalListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow, ConstraintLayout dataPersonal, ConstraintLayout personalLayout, ImageView arrowIcon, TextView valueText, TextView totalValueText) {
        super(bindingComponent, root, localFieldCount);
        this.personalLayout = personalLayout;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.totalValueText = totalValueText;
    }

    public abstract void setChallengeInfo(@Nullable PersonalChallengeInfo challengeInfo);

    @Nullable
    public PersonalChallengeInfo getChallengeInfo() {
        return mchallengeInfo;
    }

    public abstract void setViewModel(@Nullable ProgressViewModel viewModel);

    @Nullable
    public ProgressViewModel getViewModel() {
        return mviewModel;
    }

    @NonNull
    public static ProgressPersonalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressPersonalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching only when attachToRoot is true, and returns
        // the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_personal_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressPersonalListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressPersonalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_personal_list_item, null, false, component);
    }

    public static ProgressPersonalListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressPersonalListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from this layout. The cast depends on
        // the view really coming from progress_personal_list_item.
        return (ProgressPersonalListItemBinding)ViewDataBinding.bind(component, view, R.layout.progress_personal_list_item);
    }
}
