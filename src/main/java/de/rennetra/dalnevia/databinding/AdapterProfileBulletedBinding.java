/*
 * Declares the binding for the bulleted profile item: a toolbar child binding, a RecyclerView and
 * two bindable values, a title and a multi-answer adapter, whose setters are left to a concrete
 * subclass. Static bind and inflate factories tie the binding to R.layout.adapter_profile_bulleted
 * and use the default component from DataBindingUtil when none is given. The getters return the
 * last stored value, which is null until a setter stores one.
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

import de.rennetra.dalnevia.profile.adapter.MultiAnswerAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public abstract class AdapterProfileBulletedBinding extends ViewDataBinding {

    /**
     * toolbar is the binding of an included layout, not a view; its views are reached through that
     * binding.
     */
    @NonNull
    public final MergeTitleViewBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Title mTitle;
    @Bindable
    public MultiAnswerAdapter mAnswerAdapter;

    /**
     * Both references are stored as given; the concrete subclass supplies them from the mapped
     * layout.
     */
    public AdapterProfileBulletedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MergeTitleViewBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static AdapterProfileBulletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProfileBulletedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from adapter_profile_bulleted.
        return (AdapterProfileBulletedBinding) ViewDataBinding
                .bind(component, view, R.layout.adapter_profile_bulleted);
    }

    @Deprecated
    @NonNull
    public static AdapterProfileBulletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters to the inflated item.
        return (AdapterProfileBulletedBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.adapter_profile_bulleted, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterProfileBulletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the item root gets no container layout parameters.
        return (AdapterProfileBulletedBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.adapter_profile_bulleted, null, false, component);
    }

    @NonNull
    public static AdapterProfileBulletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterProfileBulletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract; the concrete binding decides how the stored title reaches the views.
     */
    public abstract void setTitle(@Nullable Title title);

    @Nullable
    public Title getTitle() {
        return mTitle;
    }

    /**
     * Abstract like setTitle; getAnswerAdapter returns the field and stays null until the subclass
     * stores a value.
     */
    public abstract void setAnswerAdapter(@Nullable MultiAnswerAdapter answerAdapter);

    @Nullable
    public MultiAnswerAdapter getAnswerAdapter() {
        return mAnswerAdapter;
    }
}
