/*
 * Base data-binding type for R.layout.one_time_teaser_item. It holds the card's views as final
 * fields and two bindable variables, an HUnitDetails and a RewardsModule. The constructor only
 * stores views it receives; filling the variables is left to a subclass's abstract setters, and
 * the getters just read the fields back. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads end in
 * ViewDataBinding.bind. The forms without a component supply
 * DataBindingUtil.getDefaultComponent().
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

/**
 * The one time teaser item binding class.
 * Composes view components for one_time_teaser_item.xml.
 */
public abstract class OneTimeTeaserItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitle;

  /**
   * This class never assigns the field; it is filled only by a subclass's setHUnitDetails or by
   * direct writes, and getHUnitDetails returns it as is.
   */
  @Bindable
  public HUnitDetails hUnitDetails;

  /**
   * Same pattern as hUnitDetails: read by getRewardsModule, never assigned by this base class.
   */
  @Bindable
  public RewardsModule rewardsModule;

  /**
   * Parameter names differ from the field names: ctbtMissionAction becomes actionButton, ivBadge
   * becomes badgeImage and clBonusgoalCard becomes container. Likewise icLeftIcon becomes
   * leftIcon, tvTitle becomes title, ivTopRightIcon becomes rightIcon and tvDescription becomes
   * subtitle.
   */
  public OneTimeTeaserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btButtons, ImageView icLeftIcon, TextView tvTitle, ImageView ivTopRightIcon,
      ConstraintLayout clBonusgoalCard, ImageView ivBadge, Button ctbtMissionAction,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = ctbtMissionAction;
    this.badgeImage = ivBadge;
    this.container = clBonusgoalCard;
    this.leftIcon = icLeftIcon;
    this.title = tvTitle;
    this.rightIcon = ivTopRightIcon;
    this.subtitle = tvDescription;
  }

  /**
   * Abstract, so each concrete binding decides how a new value reaches the layout; a null argument
   * is allowed.
   */
  public abstract void setHUnitDetails(@Nullable HUnitDetails hUnitDetails);

  @Nullable
  public HUnitDetails getHUnitDetails() {
    return hUnitDetails;
  }

  public abstract void setRewardsModule(@Nullable RewardsModule rewardsModule);

  @Nullable
  public RewardsModule getRewardsModule() {
    return rewardsModule;
  }

  @NonNull
  public static OneTimeTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, falls back to the default from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneTimeTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal together with the
    // teaser layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.one_time_teaser_item, root, attachToRoot, component);
  }

  @NonNull
  public static OneTimeTeaserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneTimeTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is not added to any
    // ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.one_time_teaser_item, null, false, component);
  }

  public static OneTimeTeaserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneTimeTeaserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID selecting this binding class; a view from another layout
    // fails with ClassCastException.
    return (OneTimeTeaserItemBinding)ViewDataBinding.bind(component, view, R.layout.one_time_teaser_item);
  }
}
