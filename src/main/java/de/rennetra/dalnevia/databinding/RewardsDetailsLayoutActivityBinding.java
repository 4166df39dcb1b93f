/*
 * Declares typed handles for the views of the rewards_details_layout_activity layout and one
 * bindable RewardsModule variable, plus static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.rewards_details_layout_activity, so callers get back the subclass the library maps to
 * that layout. Callers then pass data in through setRewardsModule or setUnitDetails. The subclass
 * turns the stored module into view state when its bindings run.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

public abstract class RewardsDetailsLayoutActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final TextView criteriaText;

  @NonNull
  public final TextView criteriaLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView hUnitIcon;

  @NonNull
  public final TextView hUnitText;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView longTitleText;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the module last passed to setRewardsModule. The binding pass reads it from here, so it
   * stays null until a module is set.
   */
  @Bindable
  public RewardsModule mRewardsModule;

  /**
   * Receives the views the layout mapping found, in the order the subclass reads them from its
   * bindings array, and keeps ten of them as public fields. _localFieldCount tells the base class
   * how many observable fields it may track.
   */
  public RewardsDetailsLayoutActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ConstraintLayout dataLayout, View divider,
      ProgressBar progress, Button button, TextView criteriaText, TextView criteriaLabel,
      TextView descriptionText, ImageView hUnitIcon, TextView hUnitText, ImageView rewardImage,
      TextView subTitleText, TextView longTitleText, ConstraintLayout containerLayout,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.criteriaText = criteriaText;
    this.criteriaLabel = criteriaLabel;
    this.descriptionText = descriptionText;
    this.hUnitIcon = hUnitIcon;
    this.hUnitText = hUnitText;
    this.rewardImage = rewardImage;
    this.subTitleText = subTitleText;
    this.longTitleText = longTitleText;
    this.containerLayout = containerLayout;
  }

  public abstract void setUnitDetails(@Nullable HUnitDetails unitDetails);

  public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

  /**
   * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated view
   * is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RewardsDetailsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardsDetailsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsDetailsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_details_layout_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardsDetailsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_details_layout_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view whose layout is rewards_details_layout_activity. The cast
   * assumes the library resolved that layout to this type.
   */
  public static RewardsDetailsLayoutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsDetailsLayoutActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RewardsDetailsLayoutActivityBinding)bind(component, view, R.layout.rewards_details_layout_activity);
  }
}
