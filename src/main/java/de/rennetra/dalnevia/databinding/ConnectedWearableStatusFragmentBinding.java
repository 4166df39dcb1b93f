/*
 * Defines the data binding class for the connected wearable status fragment, holds its compose
 * view and toolbar, and supplies static ways to obtain an instance. The inflate overloads create a
 * fresh view tree from the layout, while the bind overloads wrap a view already built from it. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated forms, which call ViewDataBinding with this layout's id.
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

public abstract class ConnectedWearableStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by subclasses with views already located; the count goes to the superclass, which uses
   * it to size its tracking of observed fields.
   */
  public ConnectedWearableStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ConnectedWearableStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectedWearableStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedWearableStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConnectedWearableStatusFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connected_wearable_status_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectedWearableStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the inflated tree is returned unattached.
    return (ConnectedWearableStatusFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connected_wearable_status_fragment, null, false, component);
  }

  public static ConnectedWearableStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedWearableStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return (ConnectedWearableStatusFragmentBinding)ViewDataBinding.bind(component, view, R.layout.connected_wearable_status_fragment);
  }
}
