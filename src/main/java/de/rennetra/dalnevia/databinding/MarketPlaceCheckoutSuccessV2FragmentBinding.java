/*
 * Declares view handles and three bindable fields for the
 * market_place_checkout_success_v2_fragment layout, along with static factories that inflate that
 * layout or attach to an existing view of it. The short inflate and bind forms supply
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take a component.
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

import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceCheckoutSuccessV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * These public fields have no setters or getters in this class, so they are assigned directly or
   * by a subclass.
   */
  @Bindable
  public Boolean mIsEmailVisible;

  @Bindable
  public Boolean mIsLoading;

  @Bindable
  public MarketplaceItem mMarketplaceItem;

  /**
   * Stores four of the received views: rootLayout, titleView, noDataView and contentLayout. The
   * remaining parameters are accepted but not kept.
   */
  public MarketPlaceCheckoutSuccessV2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView checkoutPurchaseIBAN,
      TextView checkoutPurchaseIBANLabel, TextView checkoutPurchaseName,
      ConstraintLayout contentLayout, ImageView itemSuccessImage, TextView titleView,
      NoDataView noDataView, ConstraintLayout rootLayout, TextView subtractText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.noDataView = noDataView;
    this.contentLayout = contentLayout;
  }

  /**
   * Inflates under root, attaching the result only when attachToRoot is true.
   */
  @NonNull
  public static MarketPlaceCheckoutSuccessV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutSuccessV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_success_v2_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, which leaves placement to the caller.
   */
  @NonNull
  public static MarketPlaceCheckoutSuccessV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutSuccessV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_success_v2_fragment, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static MarketPlaceCheckoutSuccessV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceCheckoutSuccessV2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketPlaceCheckoutSuccessV2FragmentBinding)ViewDataBinding.bind(component, view, R.layout.market_place_checkout_success_v2_fragment);
  }
}
