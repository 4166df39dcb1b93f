/*
 * Gives typed access to the activity_app_settings layout through data binding. The constructor
 * receives every view in the layout but keeps only frameLayout as a field. The inflate overloads
 * create the layout and the bind overloads attach to an existing view. Each resolves through
 * ViewDataBinding, using either the default binding component or one passed in.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class ActivityAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The views arrive in the order in which ActivityAppSettingsBindingImpl unpacks its bindings
   * array; every view except frameLayout is discarded here.
   */
  public ActivityAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountArrow, TextView accountInfo, TextView accountTitle,
      ImageView connectedAppsArrow, TextView connectedAppsInfo, TextView connectedAppsTitle,
      ScrollView dataView, View dividerConnectedApps, View dividerHelp, View dividerRate,
      View dividerReminder, View dividerVoucher, ImageView helpArrow, TextView helpInfo,
      TextView helpTitle, ImageView rateArrow, TextView rateInfo, TextView rateTitle,
      ImageView reminderArrow, TextView reminderInfo, TextView reminderTitle,
      FrameLayout frameLayout, ConstraintLayout viewAccount, ConstraintLayout viewConnectedApps,
      ConstraintLayout viewHelp, ConstraintLayout viewRate, ConstraintLayout viewReminder,
      ConstraintLayout viewVouchers, TextView voucherInfo, TextView voucherTitle,
      ImageView vouchersArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, as all the non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_app_settings producing a binding of this type.
    return (ActivityAppSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false leaves the inflated view unattached, so the
    // caller must place it.
    return (ActivityAppSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_settings, null, false, component);
  }

  public static ActivityAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_app_settings instead of inflating a new one.
    return (ActivityAppSettingsBinding)ViewDataBinding.bind(component, view, R.layout.activity_app_settings);
  }
}
