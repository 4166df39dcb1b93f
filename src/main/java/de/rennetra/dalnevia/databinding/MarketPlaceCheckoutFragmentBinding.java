/*
 * Declares the typed view handles and bindable variables for the market_place_checkout_fragment
 * layout, along with static factories that create a binding for it. The inflate overloads build a
 * new view hierarchy from that layout, while bind attaches to a view that already exists. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent() and delegate to the forms that take
 * a component. A concrete subclass supplies the abstract setters, which store a value in the
 * matching m-field that the getters then return.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceCheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout unitLayout;

  @NonNull
  public final ImageView unitIcon;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView priceView;

  /**
   * These fields hold the latest values handed to the setters, and the getters return them
   * directly.
   */
  @Bindable
  public MarketProducts mMarketProducts;

  /**
   * There is no abstract setter or getter for this field in this class, so its value comes from a
   * subclass or from direct assignment to the public field.
   */
  @Bindable
  public Boolean mIsEmailVisible;

  @Bindable
  public MarketplaceItem mMarketplaceItem;

  /**
   * Of the views received, the constructor keeps seven as fields: titleView, unitLayout, unitIcon,
   * noDataView, progressBar, rootLayout and priceView. unitLayout is taken from the itemCard
   * parameter and unitIcon from hUnitIcon, so the field names differ from the parameter names. The
   * other view parameters are accepted but not stored.
   */
  public MarketPlaceCheckoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, Button btnUpdateEmail,
      TextView checkoutConfirmationTitle, TextView titleView,
      TextView checkoutPurchaseAddValidEmail, TextView checkoutPurchaseEmail,
      TextView checkoutPurchaseEmailAlert, TextView checkoutPurchaseEmailText,
      TextView checkoutPurchaseIBAN, TextView checkoutPurchaseIBANLabel,
      TextView checkoutPurchaseName, TextView checkoutPurchaseNameLabel,
      TextView checkoutPurchaseZipCode, TextView checkoutPurchaseZipCodeLabel,
      ConstraintLayout itemCard, ImageView hUnitIcon, LinearLayout hUnitLayout,
      NoDataView noDataView, ConstraintLayout payoutLayout, ProgressBar progressBar,
      ConstraintLayout rootLayout, TextView priceView, TextView updateEmailText,
      TextView voucherNoteApple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.unitLayout = itemCard;
    this.unitIcon = hUnitIcon;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.priceView = priceView;
  }

  /**
   * Declared abstract so that the concrete binding can mark its change bit and schedule a rebind
   * whenever the value is set.
   */
  public abstract void setMarketProducts(@Nullable MarketProducts marketProducts);

  @Nullable
  public MarketProducts getMarketProducts() {
    return mMarketProducts;
  }

  @Bindable
  public MarketItem mMarketItem;

  public abstract void setMarketItem(@Nullable MarketItem marketItem);

  @Nullable
  public MarketItem getMarketItem() {
    return mMarketItem;
  }

  public abstract void setMarketplaceItem(@Nullable MarketplaceItem marketplaceItem);

  @Nullable
  public MarketplaceItem getMarketplaceItem() {
    return mMarketplaceItem;
  }

  /**
   * Inflates the layout under root, attaching the result to it only when attachToRoot is true.
   */
  @NonNull
  public static MarketPlaceCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the returned root
   * view goes.
   */
  @NonNull
  public static MarketPlaceCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_checkout_fragment, null, false, component);
  }

  /**
   * Creates a binding for a view that was already inflated from this layout, instead of inflating
   * a new one.
   */
  public static MarketPlaceCheckoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceCheckoutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketPlaceCheckoutFragmentBinding)ViewDataBinding.bind(component, view, R.layout.market_place_checkout_fragment);
  }
}
