/*
 * Base data-binding type for R.layout.new_wearable_list_fragment, exposing its ComposeView and
 * Toolbar as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout, and both bind overloads end in ViewDataBinding.bind. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). NewWearableListFragmentBindingImpl is
 * the concrete subclass. It maps the toolbar and compose_view IDs to views and passes those views
 * to this constructor.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

/**
 * The new wearable list fragment binding class.
 * Composes view components for new_wearable_list_fragment.xml.
 */
public abstract class NewWearableListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; NewWearableListFragmentBindingImpl passes
   * 0, and its onFieldChange always returns false.
   */
  public NewWearableListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NewWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(), then inflates through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so whether the inflated view is added to root
    // follows the caller's choice.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_wearable_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewWearableListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_wearable_list_fragment, null, false, component);
  }

  public static NewWearableListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewWearableListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type. The cast relies on the layout ID
    // argument selecting this layout's binding class, and fails with ClassCastException otherwise.
    return (NewWearableListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.new_wearable_list_fragment);
  }
}
