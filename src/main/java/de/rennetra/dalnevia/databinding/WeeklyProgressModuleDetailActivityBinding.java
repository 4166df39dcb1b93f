/*
 * Base binding for the weekly-progress module detail screen. Its constructor receives fifteen
 * views and three included row bindings but keeps only contentLayout and rootLayout as fields. One
 * bindable boolean, mDetailsVisible, drives the visibility of contentLayout in the concrete class.
 * The static inflate and bind overloads without a component fetch DataBindingUtil's default
 * component, and all of them end in ViewDataBinding helpers with the
 * weekly_progress_module_detail_activity layout id.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class WeeklyProgressModuleDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by executeBindings in the implementation: true hides contentLayout with GONE, while
   * false, the default, shows it.
   */
  @Bindable
  public boolean mDetailsVisible;

  /**
   * inc1 to inc3 may arrive null when their views are absent, because the implementation passes
   * null instead of binding a missing include.
   */
  public WeeklyProgressModuleDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, WeeklyHunitLayoutBinding inc1,
      WeeklyHunitLayoutBinding inc2, WeeklyHunitLayoutBinding inc3, ConstraintLayout rootLayout,
      NestedScrollView scrollview, TextView weeklyProgressBtn, ImageView weeklyProgressIcon,
      ImageView weeklyProgressImgGroup0, ImageView weeklyProgressImgGroup2,
      ImageView weeklyProgressImgGroup3, TextView weeklyProgressStreakStreakText,
      TextView weeklyProgressStreakTitle, TextView weeklyProgressText, TextView weeklyProgressTitle,
      TextView weeklyProgressTitleGroup0, TextView weeklyProgressTitleGroup2,
      TextView weeklyProgressTitleGroup3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static WeeklyProgressModuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeeklyProgressModuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyProgressModuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms end in inflateInternal with the same layout id and differ only
    // in parent and attach arguments.
    return inflateInternal(inflater, R.layout.weekly_progress_module_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeeklyProgressModuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated screen is neither attached nor given a container's
    // layout params.
    return inflateInternal(inflater, R.layout.weekly_progress_module_detail_activity, null, false, component);
  }

  public static WeeklyProgressModuleDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyProgressModuleDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by this layout id, so the cast holds only for views inflated from
    // the detail activity layout.
    return (WeeklyProgressModuleDetailActivityBinding)bind(component, view, R.layout.weekly_progress_module_detail_activity);
  }
}
