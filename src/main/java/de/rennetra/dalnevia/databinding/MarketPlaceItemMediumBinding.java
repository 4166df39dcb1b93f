/*
 * Declares the binding for the medium marketplace item layout. It exposes the views that show item
 * data, plus the bindable MarketplaceItem and HUnitDetails with an abstract setter and a getter
 * for each. Static inflate and bind helpers resolve to layout market_place_item_medium. The
 * constructor receives every view of the layout but keeps only eight of them in fields. A subclass
 * fills those fields from the item.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.rewards.model.HUnitDetails;

public abstract class MarketPlaceItemMediumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView image;

  /**
   * Shows the item's image tag text. It is filled from the imageText constructor argument.
   */
  @NonNull
  public final TextView tagText;

  /**
   * The card around the tag text. It comes from the mainTag argument, not the tag argument, and it
   * is hidden when the image tag is exactly "".
   */
  @NonNull
  public final CardView tagCardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Shows the item's price as decimal digits.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Hidden when the sponsor name is exactly "". The title then gets three lines instead of two.
   */
  @NonNull
  public final TextView sponsorNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Set this through setItem, which marks it dirty and requests a rebind. Assigning the field
   * directly does neither.
   */
  @Bindable
  public MarketplaceItem mItem;

  /**
   * No view of this layout is filled from these details.
   */
  @Bindable
  public HUnitDetails mHUnitDetails;

  public MarketPlaceItemMediumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coinImage, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView image, CardView imageRadiusCardView, TextView imageText, CardView mainTag,
      ConstraintLayout marketPlaceCss, ConstraintLayout rootLayout, ImageView overlayImage,
      TextView priceText, TextView sponsorNameText, CardView tag, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImage = coinImage;
    this.image = image;
    this.tagText = imageText;
    this.tagCardView = mainTag;
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.sponsorNameText = sponsorNameText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable MarketplaceItem item);

  @Nullable
  public MarketplaceItem getItem() {
    return mItem;
  }

  public abstract void setHUnitDetails(@Nullable HUnitDetails hUnitDetails);

  @Nullable
  public HUnitDetails getHUnitDetails() {
    return mHUnitDetails;
  }

  @NonNull
  public static MarketPlaceItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass the default DataBindingComponent to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_medium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_medium, null, false, component);
  }

  public static MarketPlaceItemMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceItemMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (MarketPlaceItemMediumBinding)ViewDataBinding.bind(component, view, R.layout.market_place_item_medium);
  }
}
