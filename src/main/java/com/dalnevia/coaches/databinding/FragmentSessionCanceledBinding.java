/*
 * Typed references to the four id-bearing views of the canceled screen, which has no toolbar or
 * scroll view. FragmentSessionCanceledBindingImpl assigns them once from mapBindings slots 1 to 4.
 * Inflation and bind resolve through the registered mappers, which check the root's tag first.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;

/** Data binding for the appointment-canceled screen (layout s, fragment_session_canceled); written from the screen's uses. */
public abstract class FragmentSessionCanceledBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    @NonNull
    public final com.dalnevia.coaches.ui.custom.DalneviaButton gotItBtn;

    /**
     * Parameter order equals slot order in the subclass. Reordering either side would cast a view
     * into the wrong field.
     */
    protected FragmentSessionCanceledBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView imageIv, androidx.appcompat.widget.AppCompatTextView primaryText, androidx.appcompat.widget.AppCompatTextView secondaryText, com.dalnevia.coaches.ui.custom.DalneviaButton gotItBtn) {
        super(bindingComponent, root, localFieldCount);
        this.imageIv = imageIv;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.gotItBtn = gotItBtn;
    }

    @NonNull
    public static FragmentSessionCanceledBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout parameters from XML are not applied yet.
        return DataBindingUtil.inflate(inflater, R.layout.s, null, false);
    }

    @NonNull
    public static FragmentSessionCanceledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying the parent generates its layout parameters; attachToRoot true also adds the
        // root to it.
        return DataBindingUtil.inflate(inflater, R.layout.s, root, attachToRoot);
    }

    /**
     * Reuses a binding already recorded on the view. Otherwise the root must be tagged for this
     * layout.
     */
    public static FragmentSessionCanceledBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
