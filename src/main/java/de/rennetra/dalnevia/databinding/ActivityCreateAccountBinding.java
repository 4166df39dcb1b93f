/*
 * Gives typed access to the activity_create_account layout through data binding. It keeps only the
 * included progress_accent binding and contentLayout as fields, although the constructor receives
 * every view. The inflate overloads create the layout and the bind overloads attach to an existing
 * view. Each resolves through ViewDataBinding with the default component or one passed in.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.InputEditText;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ProgressAccentBinding progressAccent;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Arguments follow the slot order that ActivityCreateAccountBindingImpl unpacks, and the text
   * fields, button and titles are not kept.
   */
  public ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputEditText edtxtPasswordRegister, InputEditText edtxtUsername, TextView googleButton,
      TextView passwordCharRequirement, TextView passwordLetterRequirement,
      ProgressAccentBinding progressAccent, ConstraintLayout contentLayout,
      TextView txtCreateAccountTitle, TextView txtEmailTitle, TextView txtPasswordTitle,
      TextView txtRegisterWithEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // progressAccent is a nested binding rather than a view, so its own views are reached through
    // it.
    this.progressAccent = progressAccent;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the path the non-deprecated overloads take.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCreateAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return (ActivityCreateAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_create_account view instead of inflating a new one.
    return (ActivityCreateAccountBinding)ViewDataBinding.bind(component, view, R.layout.activity_create_account);
  }
}
