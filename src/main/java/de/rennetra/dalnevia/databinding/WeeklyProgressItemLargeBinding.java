/*
 * Base binding for a large weekly-progress item: it exposes seven of its views as final fields
 * plus two bindable model objects, HUnitDetails and RewardsModule. Their setters are abstract, so
 * the concrete class decides how a change reaches the views, while the getters simply return the
 * stored fields. Static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and funnel into the variants that pass the weekly_progress_item_large layout
 * id to the ViewDataBinding helpers.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

public abstract class WeeklyProgressItemLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinImage;

  /**
   * Filled from the hUint constructor parameter, so the field name differs from the parameter that
   * supplies it.
   */
  @NonNull
  public final TextView hUnitView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  /**
   * Assigned only through the subclass setters and read back by getHUnitDetails.
   */
  @Bindable
  public HUnitDetails mHUnitDetails;

  /**
   * Assigned only through the subclass setters; the implementation reads it when binding the
   * button text.
   */
  @Bindable
  public RewardsModule mRewardsModule;

  /**
   * HunitLinear is accepted but kept in no field; every other view maps to a field of the same
   * name, except hUint, which becomes hUnitView.
   */
  public WeeklyProgressItemLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout HunitLinear, ImageView coinImage, TextView hUint,
      ImageView image, ConstraintLayout rootLayout, ImageView overlayImage, Button button,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImage = coinImage;
    this.hUnitView = hUint;
    this.image = image;
    this.rootLayout = rootLayout;
    this.overlayImage = overlayImage;
    this.button = button;
    this.title = title;
  }

  /**
   * Abstract so the implementation controls whether setting the value marks a dirty bit and
   * schedules a rebind.
   */
  public abstract void setHUnitDetails(@Nullable HUnitDetails hUnitDetails);

  @Nullable
  public HUnitDetails getHUnitDetails() {
    return mHUnitDetails;
  }

  public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

  @Nullable
  public RewardsModule getRewardsModule() {
    return mRewardsModule;
  }

  @NonNull
  public static WeeklyProgressItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeeklyProgressItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyProgressItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms end in inflateInternal with the same layout id and differ only
    // in parent and attach arguments.
    return inflateInternal(inflater, R.layout.weekly_progress_item_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeeklyProgressItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated item is neither attached nor given a container's layout
    // params.
    return inflateInternal(inflater, R.layout.weekly_progress_item_large, null, false, component);
  }

  public static WeeklyProgressItemLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyProgressItemLargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by the layout id passed here, so the cast holds only if the view
    // came from weekly_progress_item_large.
    return (WeeklyProgressItemLargeBinding)bind(component, view, R.layout.weekly_progress_item_large);
  }
}
