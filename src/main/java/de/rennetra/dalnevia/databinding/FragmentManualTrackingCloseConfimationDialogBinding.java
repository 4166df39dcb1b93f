/*
 * Declares the typed binding for the fragment_manual_tracking_close_confimation_dialog layout,
 * keeping its root ConstraintLayout as a final field. The inflate and bind overloads all pass this
 * layout id to the data-binding library, which selects the concrete binding registered for the
 * layout. Overloads without a component argument fetch DataBindingUtil's default component and
 * then forward to the overload that accepts one.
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

public abstract class FragmentManualTrackingCloseConfimationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views arrive in alphabetical parameter order; only rootLayout is kept in a field.
   */
  public FragmentManualTrackingCloseConfimationDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView curtailItem, ConstraintLayout rootLayout,
      TextView textView, TextView title, TextView twoButtonSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentManualTrackingCloseConfimationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualTrackingCloseConfimationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentManualTrackingCloseConfimationDialogBinding>inflateInternal(inflater, R.layout.fragment_manual_tracking_close_confimation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualTrackingCloseConfimationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualTrackingCloseConfimationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree stays detached until the caller places it.
    return ViewDataBinding.<FragmentManualTrackingCloseConfimationDialogBinding>inflateInternal(inflater, R.layout.fragment_manual_tracking_close_confimation_dialog, null, false, component);
  }

  public static FragmentManualTrackingCloseConfimationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualTrackingCloseConfimationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id; the cast narrows its general return
    // type.
    return (FragmentManualTrackingCloseConfimationDialogBinding)bind(component, view, R.layout.fragment_manual_tracking_close_confimation_dialog);
  }
}
