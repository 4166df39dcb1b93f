/*
 * Base type for the input field layout's binding. It declares no bindable variables and keeps no
 * view fields of its own, so an instance offers what ViewDataBinding itself holds, such as the
 * root. The static inflate and bind methods build an instance from view_input_edittext, and
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewInputEdittextBinding extends ViewDataBinding {
  /**
   * Receives btnAction, error, etInput, etLayout and view, which the subclass takes from bindings
   * slots 2, 1, 5, 4 and 3; only the component, root and field count reach ViewDataBinding.
   */
  public ViewInputEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView error, TextInputEditText etInput, TextInputLayout etLayout,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal, and the result is cast to this
    // type.
    return (ViewInputEdittextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_input_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // hierarchy.
    return (ViewInputEdittextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_input_edittext, null, false, component);
  }

  public static ViewInputEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_input_edittext layout for the cast to hold.
    return (ViewInputEdittextBinding)ViewDataBinding.bind(component, view, R.layout.view_input_edittext);
  }
}
