/*
 * Declares the binding for the market-place detail layout: handles to eight of its views, three
 * bindable values (a market item, market products and a loading flag) with getters and abstract
 * setters, and static factories. The setters are left to the implementing subclass, which decides
 * how each change leads to a rebind; the getters just return the stored fields. The short
 * factories supply DataBindingUtil's default component and delegate to deprecated overloads, which
 * inflate or bind R.layout.market_place_detail_fragment and cast the result.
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

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView hUnitIcon;

  @NonNull
  public final NoDataView nodataView;

  @NonNull
  public final ConstraintLayout rootmarketPlaceLayout;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextView textDiamond;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass setters store these bindable values, and the getters and the subclass's
   * executeBindings read them back.
   */
  @Bindable
  public MarketItem mMarketItem;

  @Bindable
  public MarketProducts mMarketProducts;

  @Bindable
  public Boolean mIsLoading;

  /**
   * Receives all twelve views in a fixed order; the divider, description, diamond layout and next
   * button are accepted, but only the eight views assigned below are kept.
   */
  public MarketPlaceDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ConstraintLayout content, View divider,
      ImageView hUnitIcon, TextView itemDescription, LinearLayout marketPlaceDiamondLayout,
      NoDataView nodataView, ConstraintLayout rootmarketPlaceLayout, TextView textPrice,
      ImageView voucherImage, TextView textDiamond, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.hUnitIcon = hUnitIcon;
    this.nodataView = nodataView;
    this.rootmarketPlaceLayout = rootmarketPlaceLayout;
    this.textPrice = textPrice;
    this.voucherImage = voucherImage;
    this.textDiamond = textDiamond;
    this.titleTextView = titleTextView;
  }

  public abstract void setMarketItem(@Nullable MarketItem marketItem);

  @Nullable
  public MarketItem getMarketItem() {
    return mMarketItem;
  }

  public abstract void setMarketProducts(@Nullable MarketProducts marketProducts);

  @Nullable
  public MarketProducts getMarketProducts() {
    return mMarketProducts;
  }

  /**
   * Null is accepted; the subclass's binding treats it as not loading.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static MarketPlaceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MarketPlaceDetailFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return (MarketPlaceDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_detail_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MarketPlaceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MarketPlaceDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_detail_fragment, null, false, component);
  }

  @Deprecated
  public static MarketPlaceDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library maps this layout id to this class or a subclass.
    return (MarketPlaceDetailFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.market_place_detail_fragment);
  }
}
