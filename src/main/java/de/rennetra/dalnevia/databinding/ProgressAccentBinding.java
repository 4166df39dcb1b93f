/*
 * Declares the data-binding type for the progress_accent layout; its only view is a SpinKitView
 * spinner, and it has no bindable variables. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.progress_accent. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * constructor receives the spinner ready-made and keeps it in a final field.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.github.ybq.android.spinkit.SpinKitView;

@SuppressWarnings("unchecked")
public abstract class ProgressAccentBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView spinner;

  public ProgressAccentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  @NonNull
  public static ProgressAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_accent, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must add the root view
    // to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_accent, null, false, component);
  }

  public static ProgressAccentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressAccentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from progress_accent; a view with another binding
    // type fails the cast.
    return (ProgressAccentBinding)ViewDataBinding.bind(component, view, R.layout.progress_accent);
  }
}
