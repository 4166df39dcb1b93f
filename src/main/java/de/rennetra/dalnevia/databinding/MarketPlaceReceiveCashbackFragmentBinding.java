/*
 * Abstract binding for market_place_receive_cashback_fragment. It keeps eight views as fields and
 * holds five variables that feed them: item, product, marketplace item, item V2 and a cashback
 * flag. Each variable has an abstract setter that the subclass implements to store the value and
 * schedule a rebind. The getters return the fields directly, and the cashback flag has no getter.
 * The static inflate and bind methods build a concrete instance from the layout or from an already
 * inflated view, using the default component when none is given.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketItemV2;
import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceReceiveCashbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final InputEditText nameInput;

  @NonNull
  public final ImageView hUnitIcon;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView priceLabel;

  /**
   * Read by getItem. The subclass falls back to mItemV2's user name when this item, or its user
   * name, is null.
   */
  @Bindable
  public MarketItem mItem;

  /**
   * When this product or its title is null, the title of mMarketplaceItem is shown instead. A
   * price of 0, or no product at all, switches to that item's price as well.
   */
  @Bindable
  public MarketProducts mProduct;

  /**
   * Set through setCashbackVisible; a null unboxes as false.
   */
  @Bindable
  public Boolean mCashbackVisible;

  /**
   * Used only as the fallback source for the product's title and price.
   */
  @Bindable
  public MarketplaceItem mMarketplaceItem;

  /**
   * Read only when mItem supplies no user name.
   */
  @Bindable
  public MarketItemV2 mItemV2;

  /**
   * Each final field is set once here, from the views the subclass pulls out of its binding array
   * in a fixed slot order.
   */
  public MarketPlaceReceiveCashbackFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bankDetailConfirmationCaption, TextView btnNext,
      TextView cashBackPurchaseIBANLabel, TextView cashBackPurchaseNameLabel,
      TextView cashBackPurchaseZipCodeLabel, ConstraintLayout mainLayout, InputEditText nameInput,
      ImageView hUnitIcon, LinearLayout hUnitLayout, InputEditText ibanInput,
      TextView productTitle, NoDataView noDataView, ProgressBar progressBar,
      TextView receiveCashBackTitle, ConstraintLayout footerLayout, ScrollView scrollView,
      TextView priceLabel, InputEditText zipCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.nameInput = nameInput;
    this.hUnitIcon = hUnitIcon;
    this.productTitle = productTitle;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.priceLabel = priceLabel;
  }

  public abstract void setItem(@Nullable MarketItem item);

  @Nullable
  public MarketItem getItem() {
    return mItem;
  }

  public abstract void setProduct(@Nullable MarketProducts product);

  @Nullable
  public MarketProducts getProduct() {
    return mProduct;
  }

  public abstract void setMarketplaceItem(@Nullable MarketplaceItem marketplaceItem);

  @Nullable
  public MarketplaceItem getMarketplaceItem() {
    return mMarketplaceItem;
  }

  public abstract void setItemV2(@Nullable MarketItemV2 itemV2);

  @Nullable
  public MarketItemV2 getItemV2() {
    return mItemV2;
  }

  /**
   * No id in the subclass's setVariable leads to this setter, so it has to be called directly.
   */
  public abstract void setCashbackVisible(@Nullable Boolean cashbackVisible);

  @NonNull
  public static MarketPlaceReceiveCashbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static MarketPlaceReceiveCashbackFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceReceiveCashbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component reach this through DataBindingUtil.getDefaultComponent(), all with the
    // layout market_place_receive_cashback_fragment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_receive_cashback_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketPlaceReceiveCashbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not part of any
    // hierarchy yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_receive_cashback_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static MarketPlaceReceiveCashbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceReceiveCashbackFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding, so the result is cast to this type.
    return (MarketPlaceReceiveCashbackFragmentBinding)bind(component, view, R.layout.market_place_receive_cashback_fragment);
  }
}
