/*
 * Declares the seven view fields and two bindable variables of the recurring_teaser_item layout,
 * plus the static ways to get a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. Overloads without a component pass DataBindingUtil's default one. The setters are
 * abstract and left to the subclass, while the getters only read the stored fields.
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

public abstract class RecurringTeaserItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView hUnitText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass setter and read back by getHUnitDetails. It stays null until a value
   * is set.
   */
  @Bindable
  public HUnitDetails mHUnitDetails;

  @Bindable
  public RewardsModule mRewardsModule;

  /**
   * hUnit and title arrive from the subclass constructor and are stored as hUnitText and
   * titleText.
   */
  public RecurringTeaserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout HunitLinear, ImageView coinImage, TextView hUnit, ImageView image,
      ConstraintLayout rootLayout, ImageView overlayImage, Button button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImage = coinImage;
    this.hUnitText = hUnit;
    this.image = image;
    this.rootLayout = rootLayout;
    this.overlayImage = overlayImage;
    this.button = button;
    this.titleText = title;
  }

  /**
   * The subclass implements this setter by only storing the value. setRewardsModule, by contrast,
   * also schedules a rebind.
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
  public static RecurringTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecurringTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false the view is returned unattached, though a non-null root still
    // supplies its layout params.
    return (RecurringTeaserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recurring_teaser_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecurringTeaserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecurringTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RecurringTeaserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recurring_teaser_item, null, false, bindingComponent);
  }

  public static RecurringTeaserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecurringTeaserItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from recurring_teaser_item rather than
    // inflating a new one.
    return (RecurringTeaserItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recurring_teaser_item);
  }
}
