/*
 * Declares the abstract binding type for the V2 item-detail layout, holding thirteen of its views
 * as final fields. It also holds three bindable variables: the loading flag, the marketplace item
 * and the unit details. The three setters are abstract, so a subclass decides how each value
 * reaches the views, while getItem and getUnitDetails just return the stored fields. The static
 * factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one
 * layout resource.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceItemDetailV2Binding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final CardView tagCard;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView specialDetailsView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView sponsorView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public Boolean mLoading;

  @Bindable
  public MarketplaceItem mItem;

  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Twenty views come in but only thirteen are kept; the image tag, image card, price layout,
   * progress bar, redeem button, scroll view and top image are dropped.
   */
  public MarketPlaceItemDetailV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, TextView captionView, ImageView coinImage,
      ConstraintLayout footerLayout, TextView descriptionView, TextView imageTag,
      CardView tagCard, ImageView itemImage, CardView itemImageCardView,
      TextView specialDetailsView, NoDataView noDataView, TextView priceView,
      LinearLayout priceLayout, ProgressBar progress, Button redeemBtn,
      ConstraintLayout rootLayout, NestedScrollView scrollview, TextView sponsorView,
      TextView titleView, ConstraintLayout topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.captionView = captionView;
    this.coinImage = coinImage;
    // The statusLayout field receives the view passed as footerLayout.
    this.statusLayout = footerLayout;
    this.descriptionView = descriptionView;
    this.tagCard = tagCard;
    this.itemImage = itemImage;
    this.specialDetailsView = specialDetailsView;
    this.noDataView = noDataView;
    this.priceView = priceView;
    // The footerLayout field receives the view passed as rootLayout, so these two fields and their
    // parameter names differ.
    this.footerLayout = rootLayout;
    this.sponsorView = sponsorView;
    this.titleView = titleView;
  }

  /**
   * MarketPlaceItemDetailV2BindingImpl stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable MarketplaceItem item);

  @Nullable
  public MarketplaceItem getItem() {
    return mItem;
  }

  /**
   * Declared after the constructor but bindable like mLoading and mItem; null is allowed.
   */
  @Bindable
  public HUnitDetails mUnitDetails;

  public abstract void setUnitDetails(@Nullable HUnitDetails unitDetails);

  @Nullable
  public HUnitDetails getUnitDetails() {
    return mUnitDetails;
  }

  @NonNull
  public static MarketPlaceItemDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root only gives layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_detail_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MarketPlaceItemDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is unattached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_detail_v2, null, false, component);
  }

  public static MarketPlaceItemDetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceItemDetailV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime mapping this layout resource to a subtype of this class.
    return (MarketPlaceItemDetailV2Binding) ViewDataBinding.bind(component, view, R.layout.market_place_item_detail_v2);
  }
}
