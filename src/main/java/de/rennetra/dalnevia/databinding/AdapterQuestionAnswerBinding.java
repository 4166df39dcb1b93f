/*
 * Declares the binding for R.layout.adapter_question_answer, with an included title view and a
 * RecyclerView as final fields. It also holds a bindable Title and ProfileQuesAnswerAdapter, whose
 * setters the concrete subclass implements. Every inflate overload ends in a component form that
 * passes the layout id, parent and attach flag to ViewDataBinding.inflateInternal. bind attaches
 * to an already inflated view the same way, and the getters return the stored values without
 * reading the views.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.profile.adapter.ProfileQuesAnswerAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public abstract class AdapterQuestionAnswerBinding extends ViewDataBinding {
    @NonNull
    public final MergeTitleViewBinding titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public Title mTitle;

    /**
     * Holds the adapter last passed to the subclass setter, or null before any is set.
     */
    @Bindable
    public ProfileQuesAnswerAdapter mAdapter;

    public AdapterQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MergeTitleViewBinding titleView, RecyclerView recyclerView) {
        // The parent records how many fields the subclass observes before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable Title title);

    @Nullable
    public Title getTitle() {
        return mTitle;
    }

    public abstract void setAdapter(@Nullable ProfileQuesAnswerAdapter adapter);

    @Nullable
    public ProfileQuesAnswerAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static AdapterQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AdapterQuestionAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_question_answer, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root as part of inflation; with
        // false, root only supplies layout parameters.
        return (AdapterQuestionAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_question_answer, root, attachToRoot, component);
    }

    public static AdapterQuestionAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view from this layout rather than inflating a new one.
        return (AdapterQuestionAnswerBinding) ViewDataBinding.bind(component, view, R.layout.adapter_question_answer);
    }
}
