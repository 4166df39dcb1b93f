/*
 * Abstract binding for R.layout.adapter_profiledata that exposes the included titleView, a
 * RecyclerView and two bindable values, a Title and a ProfileDataAdapter. The shorter static
 * inflate and bind methods fall through to the overloads taking a component. Those ask
 * ViewDataBinding to inflate or bind the layout and cast the result to this type. The setters are
 * abstract so the concrete subclass can mark and apply changes, while the getters only return the
 * stored fields.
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

import de.rennetra.dalnevia.profile.adapter.ProfileDataAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public abstract class AdapterProfiledataBinding extends ViewDataBinding {
    @NonNull
    public final MergeTitleViewBinding titleView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass setter; reading it never touches the views.
     */
    @Bindable
    public Title mTitle;

    @Bindable
    public ProfileDataAdapter mAdapter;

    public AdapterProfiledataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MergeTitleViewBinding titleView, RecyclerView recyclerView) {
        // _localFieldCount is the number of fields the subclass observes for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable Title title);

    @Nullable
    public Title getTitle() {
        return mTitle;
    }

    public abstract void setAdapter(@Nullable ProfileDataAdapter adapter);

    @Nullable
    public ProfileDataAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static AdapterProfiledataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterProfiledataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProfiledataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view tree itself.
        return (AdapterProfiledataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_profiledata, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterProfiledataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterProfiledataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_profiledata, root, attachToRoot, component);
    }

    public static AdapterProfiledataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProfiledataBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from adapter_profiledata instead of inflating a new one.
        return (AdapterProfiledataBinding) ViewDataBinding.bind(component, view, R.layout.adapter_profiledata);
    }
}
