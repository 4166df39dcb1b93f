/*
 * Typed binding for the wearable_tracker_connection_success_fragment layout, obtained through the
 * static bind and inflate overloads. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding's bind or inflateInternal and casts the returned binding to this
 * type.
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

public abstract class WearableTrackerConnectionSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Receives the compose view and toolbar from the subclass's mapped array. The binding component,
   * root and local field count go to ViewDataBinding.
   */
  public WearableTrackerConnectionSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The view is expected to be the root of a tree inflated from this layout, since the result is
   * cast to this type.
   */
  public static WearableTrackerConnectionSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableTrackerConnectionSuccessFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WearableTrackerConnectionSuccessFragmentBinding)bind(component, view, R.layout.wearable_tracker_connection_success_fragment);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static WearableTrackerConnectionSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableTrackerConnectionSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (WearableTrackerConnectionSuccessFragmentBinding)inflateInternal(inflater, R.layout.wearable_tracker_connection_success_fragment, null, false, component);
  }

  /**
   * root supplies layout params, and with attachToRoot true it also becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static WearableTrackerConnectionSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableTrackerConnectionSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (WearableTrackerConnectionSuccessFragmentBinding)inflateInternal(inflater, R.layout.wearable_tracker_connection_success_fragment, root, attachToRoot, component);
  }
}
