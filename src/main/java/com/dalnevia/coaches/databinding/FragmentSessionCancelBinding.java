/*
 * Holds typed references to the eight id-bearing views of the cancel screen, assigned once by
 * FragmentSessionCancelBindingImpl from the slots DataBindingUtil fills. The inflate and bind
 * entry points resolve through the registered mappers, which check the root's
 * "layout/fragment_session_cancel_0" tag before building the Impl. Field names such as toolbar,
 * secondaryText and sessionTimeView repeat those of the appointment binding, but each class keeps
 * its own references.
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

/** Data binding for the cancel-appointment screen (layout r, fragment_session_cancel); written from the screen's uses. */
public abstract class FragmentSessionCancelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    @NonNull
    public final com.dalnevia.coaches.ui.custom.SessionTimeView sessionTimeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final com.dalnevia.coaches.ui.custom.DalneviaButton confirmCancelSessionBtn;

    /**
     * Arguments arrive in field order from slots 1 to 8 of the subclass, which passes 0 for
     * localFieldCount because it observes nothing.
     */
    protected FragmentSessionCancelBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.ScrollView scrollView, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView primaryText, androidx.appcompat.widget.AppCompatTextView secondaryText, com.dalnevia.coaches.ui.custom.SessionTimeView sessionTimeView, androidx.appcompat.widget.AppCompatTextView captionText, com.dalnevia.coaches.ui.custom.DalneviaButton confirmCancelSessionBtn) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.sessionTimeView = sessionTimeView;
        this.captionText = captionText;
        this.confirmCancelSessionBtn = confirmCancelSessionBtn;
    }

    @NonNull
    public static FragmentSessionCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so XML layout parameters on the root wait until it is added
        // to a container.
        return DataBindingUtil.inflate(inflater, R.layout.r, null, false);
    }

    @NonNull
    public static FragmentSessionCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Give the eventual parent here to get its layout parameters; attachToRoot true also adds
        // the root to it.
        return DataBindingUtil.inflate(inflater, R.layout.r, root, attachToRoot);
    }

    /**
     * Returns the binding already recorded on the view, if there is one. Otherwise the root's tag
     * must name this layout.
     */
    public static FragmentSessionCancelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
