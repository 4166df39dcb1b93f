/*
 * Declares the single ConstraintLayout field of the wearable_base_actvity layout and the static
 * factories that create its binding. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls inflateInternal
 * with R.layout.wearable_base_actvity and casts the result; the bind pair does the same for a view
 * that already exists. No bindable variable is declared, so the binding only gives access to the
 * root layout.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class WearableBaseActvityBinding extends ViewDataBinding {
  /**
   * WearableBaseActvityBindingImpl fills this from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout root;

  public WearableBaseActvityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static WearableBaseActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBaseActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((WearableBaseActvityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wearable_base_actvity, root, attachToRoot, component));
  }

  @NonNull
  public static WearableBaseActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBaseActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned view to
    // a parent itself.
    return ((WearableBaseActvityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wearable_base_actvity, null, false, component));
  }

  public static WearableBaseActvityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableBaseActvityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WearableBaseActvityBinding)bind(component, view, R.layout.wearable_base_actvity);
  }
}
