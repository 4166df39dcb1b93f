/*
 * Declares the data binding class for the connected tracker fragment layout, keeps a handle to its
 * compose view and offers static factories that create an instance. The inflate forms build a new
 * view tree from the layout, while the bind forms wrap a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to a deprecated form, and only those deprecated forms call into ViewDataBinding with the layout
 * id.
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

public abstract class ConnectedGoogleFitTrackerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Subclasses pass their mapped views here; the superclass receives the component, the root and
   * the count of observed fields, and only the compose view is stored.
   */
  public ConnectedGoogleFitTrackerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ConnectedGoogleFitTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectedGoogleFitTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedGoogleFitTrackerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters and the new tree stays detached.
    return (ConnectedGoogleFitTrackerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connected_google_fit_tracker_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectedGoogleFitTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConnectedGoogleFitTrackerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.connected_google_fit_tracker_fragment, null, false, component);
  }

  public static ConnectedGoogleFitTrackerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedGoogleFitTrackerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return (ConnectedGoogleFitTrackerFragmentBinding)ViewDataBinding.bind(component, view, R.layout.connected_google_fit_tracker_fragment);
  }
}
