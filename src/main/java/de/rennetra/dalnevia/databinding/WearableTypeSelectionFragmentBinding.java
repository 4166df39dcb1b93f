/*
 * Holds references to a layout's ComposeView and Toolbar and offers static entry points that
 * inflate or bind that layout. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the fixed wearable_type_selection_fragment layout id to the ViewDataBinding helpers, so
 * every path resolves the same layout.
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

public abstract class WearableTypeSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the two views are stored as final
   * fields so callers reach them without a lookup.
   */
  public WearableTypeSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WearableTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WearableTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms end in inflateInternal with the same layout id and differ only
    // in the parent and attach arguments they pass.
    return inflateInternal(inflater, R.layout.wearable_type_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WearableTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated hierarchy is neither attached nor given layout params
    // from a container.
    return inflateInternal(inflater, R.layout.wearable_type_selection_fragment, null, false, component);
  }

  public static WearableTypeSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableTypeSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, since bind resolves the
    // binding class by the layout id passed here.
    return (WearableTypeSelectionFragmentBinding)bind(component, view, R.layout.wearable_type_selection_fragment);
  }
}
