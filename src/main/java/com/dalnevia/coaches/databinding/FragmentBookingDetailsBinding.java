/*
 * Holds public final references to a layout with a RecyclerView, a header image, title, subtitle,
 * date and price texts, a note input, a SessionTimeView, a toolbar and cancel and confirm buttons.
 * Instances come only from the static inflate and bind methods, which pass R.layout.f to
 * ViewDataBinding and cast the result to this type. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking versions. A
 * subclass supplies the views positionally through the constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

/**
 * Abstract because executeBindings, setVariable and ViewDataBinding's other abstract callbacks
 * come from FragmentBookingDetailsBindingImpl.
 */
public abstract class FragmentBookingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeableImageView headerImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Arguments are positional, and titleText, subtitleText and tvDate are consecutive
     * AppCompatTextViews, followed by two DalneviaButtons. Swapping two of them here or in the
     * subclass's super call still compiles but binds the wrong view.
     */
    public FragmentBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ShapeableImageView headerImage, LinearLayoutCompat linearLayoutCompat,
            AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView tvDate,
            DalneviaButton btnCancel, DalneviaButton btnConfirm, TextInputEditText ntNote,
            TextInputLayout tfNote, AppCompatTextView lblNote, AppCompatTextView lblPrice,
            LinearLayoutCompat lytButtons, NestedScrollView scrollContainer, SessionTimeView sessionTime,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Stored names differ from parameters from here on: tvDate becomes dateText, lblNote
        // becomes labelText, lblPrice becomes priceText and lytButtons becomes buttonsLayout.
        this.dateText = tvDate;
        this.cancelButton = btnCancel;
        this.confirmButton = btnConfirm;
        this.noteInput = ntNote;
        this.labelText = lblNote;
        this.priceText = lblPrice;
        this.buttonsLayout = lytButtons;
        this.sessionTimeView = sessionTime;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor; each final field still gets its single assignment there.
     */
    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final DalneviaButton cancelButton;

    /**
     * Same type as cancelButton, so only the argument order tells the two buttons apart.
     */
    @NonNull
    public final DalneviaButton confirmButton;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final LinearLayoutCompat buttonsLayout;

    @NonNull
    public final SessionTimeView sessionTimeView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Passing the container with attachToParent false lets parent supply layout params while the
     * caller, such as a fragment manager, attaches the root.
     */
    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException unless the binding ViewDataBinding builds for R.layout.f
        // extends this class.
        return (FragmentBookingDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f, parent,
                attachToParent, component);
    }

    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root is neither given container layout params nor attached.
        return (FragmentBookingDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f, null, false,
                component);
    }

    /**
     * Wraps a view tree already inflated from this layout rather than inflating a new one.
     */
    public static FragmentBookingDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Same cast requirement as inflate; the layout id selects which binding is built around
        // the view.
        return (FragmentBookingDetailsBinding) ViewDataBinding.bind(component, view, R.layout.f);
    }
}
