/*
 * Holds view handles and bindable variables for the market_place_checkout_success_fragment layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. The shorter inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the forms that take a component. The subclass implements the two abstract setters,
 * whose stored values the getters return.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceCheckoutSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  public MarketProducts mMarketProducts;

  /**
   * This field has no setter or getter here; it is a public field that the concrete binding reads
   * when computing visibility.
   */
  @Bindable
  public Boolean mIsEmailVisible;

  @Bindable
  public MarketplaceItem mMarketplaceItem;

  /**
   * Keeps four of the received views as fields: rootLayout, titleView, noDataView and
   * contentLayout. The other parameters are accepted but not stored.
   */
  public MarketPlaceCheckoutSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView confirmationPurchaseText,
      TextView confirmationSubTitle, TextView confirmationTitle,
      ConstraintLayout contentLayout, ImageView itemSuccessImage, TextView titleView,
      NoDataView noDataView, ConstraintLayout rootLayout, TextView subtractText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.noDataView = noDataView;
    this.contentLayout = contentLayout;
  }

  /**
   * Declared abstract so that the concrete binding can mark its change bit and request a rebind
   * when the value is set.
   */
  public abstract void setMarketProducts(@Nullable MarketProducts marketProducts);

  @Nullable
  public MarketProducts getMarketProducts() {
    return mMarketProducts;
  }

  public abstract void setMarketplaceItem(@Nullable MarketplaceItem marketplaceItem);

  @Nullable
  public MarketplaceItem getMarketplaceItem() {
    return mMarketplaceItem;
  }

  /**
   * Inflates under root, attaching the result only when attachToRoot is true.
   */
  @NonNull
  public static MarketPlaceCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_success_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static MarketPlaceCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_success_fragment, null, false, component);
  }

  /**
   * Binds to an existing view hierarchy of this layout instead of inflating a new one.
   */
  public static MarketPlaceCheckoutSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceCheckoutSuccessFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketPlaceCheckoutSuccessFragmentBinding)ViewDataBinding.bind(component, view, R.layout.market_place_checkout_success_fragment);
  }
}
