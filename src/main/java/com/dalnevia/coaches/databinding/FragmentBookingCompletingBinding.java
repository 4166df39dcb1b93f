/*
 * Gives typed access to the views of a booking form layout that has name, phone, email, password,
 * confirm-password and note inputs, terms and newsletter check boxes, price and total texts, and
 * confirm and submit buttons. The constructor receives the views found in the inflated layout and
 * keeps them as public final fields. The static inflate and bind methods are the only ways the
 * class creates an instance. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling. That sibling hands
 * R.layout.e to ViewDataBinding and casts the result to this type.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

/**
 * Kept abstract because ViewDataBinding's abstract callbacks, such as executeBindings, setVariable
 * and onFieldChange, are supplied by FragmentBookingCompletingBindingImpl, which also chooses
 * which inflated view fills each constructor argument.
 */
public abstract class FragmentBookingCompletingBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView headerImage;

    @NonNull
    public final MaterialCheckBox termsCheckBox;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Arguments are matched purely by position, and many share a type: titleText and subtitleText
     * are both AppCompatTextView, and btnConfirm and btnSubmit are both DalneviaButton. Swapping
     * two such arguments here or in the subclass's super call still compiles but wires the wrong
     * view to the field.
     */
    public FragmentBookingCompletingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView headerImage, LinearLayoutCompat linearLayoutCompat, MaterialCheckBox termsCheckBox,
            TextView statusText, AppCompatTextView titleText, AppCompatTextView subtitleText,
            DalneviaButton btnConfirm, MaterialCheckBox rbSubscribe, TextInputEditText ntFullName,
            TextInputLayout tfFullName, AppCompatTextView lblFullName, CountryCodePicker ccp,
            TextInputEditText ntPhoneNumber, Group groupDetail, TextInputLayout tfPhoneNumber,
            AppCompatTextView lblPhoneNumber, TextInputEditText ntEmail, TextInputLayout tfEmail,
            AppCompatTextView lblEmail, DalneviaButton btnSubmit, TextInputEditText ntPassword,
            TextInputLayout tfPassword, AppCompatTextView lblPassword, AppCompatTextView lblConfirmPassword,
            TextInputEditText ntConfirmPassword, TextInputLayout tfConfirmPassword, AppCompatTextView lblNote,
            TextInputEditText ntNote, TextInputLayout tfNote, AppCompatTextView lblPrice,
            LinearLayoutCompat lytPrice, NestedScrollView scrollContainer, SessionTimeView sessionTime,
            AppCompatTextView tvTotal, Toolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.termsCheckBox = termsCheckBox;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Stored names differ from parameter names from here on, for example btnConfirm becomes
        // confirmButton, rbSubscribe becomes newsletterCheckBox and ntFullName becomes nameInput,
        // so search by field name when tracing a view's use.
        this.confirmButton = btnConfirm;
        this.newsletterCheckBox = rbSubscribe;
        this.nameInput = ntFullName;
        this.nameLabel = lblFullName;
        this.countryCodePicker = ccp;
        this.phoneInput = ntPhoneNumber;
        this.detailsGroup = groupDetail;
        this.phoneLabel = lblPhoneNumber;
        this.emailInput = ntEmail;
        this.emailLabel = lblEmail;
        this.submitButton = btnSubmit;
        this.passwordInput = ntPassword;
        this.passwordLabel = lblPassword;
        this.confirmPasswordLabel = lblConfirmPassword;
        this.confirmPasswordInput = ntConfirmPassword;
        this.noteLabel = lblNote;
        this.noteInput = ntNote;
        this.priceText = lblPrice;
        this.summaryLayout = lytPrice;
        this.scrollContainer = scrollContainer;
        this.sessionTimeView = sessionTime;
        this.totalText = tvTotal;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor, which Java allows because a final field only needs exactly
     * one assignment in every constructor, and the single constructor provides it.
     */
    @NonNull
    public final DalneviaButton confirmButton;

    @NonNull
    public final MaterialCheckBox newsletterCheckBox;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * referenced views appear and disappear together.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final AppCompatTextView phoneLabel;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final AppCompatTextView emailLabel;

    /**
     * Same type as confirmButton; only the position in the super call decides which view ends up
     * in which field.
     */
    @NonNull
    public final DalneviaButton submitButton;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final AppCompatTextView passwordLabel;

    @NonNull
    public final AppCompatTextView confirmPasswordLabel;

    @NonNull
    public final TextInputEditText confirmPasswordInput;

    @NonNull
    public final AppCompatTextView noteLabel;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final LinearLayoutCompat summaryLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SessionTimeView sessionTimeView;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * With attachToParent true, the root is added to parent. With false, parent only supplies
     * layout params, which suits a fragment whose manager attaches the view itself.
     */
    @NonNull
    public static FragmentBookingCompletingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookingCompletingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if the binding that ViewDataBinding builds for R.layout.e extends
        // this class; otherwise it throws ClassCastException.
        return (FragmentBookingCompletingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.e, parent,
                attachToParent, component);
    }

    /**
     * No parent is used, so the root gets no layout params from a container and is not attached;
     * the caller must add it to a view hierarchy.
     */
    @NonNull
    public static FragmentBookingCompletingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBookingCompletingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false matches the single-argument inflate: the view stays detached
        // until the caller adds it.
        return (FragmentBookingCompletingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.e, null, false,
                component);
    }

    /**
     * Builds the binding around a view tree that was already inflated from this layout instead of
     * inflating a new one.
     */
    public static FragmentBookingCompletingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingCompletingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for the view; the cast has the same requirement
        // as in inflate.
        return (FragmentBookingCompletingBinding) ViewDataBinding.bind(component, view, R.layout.e);
    }
}
