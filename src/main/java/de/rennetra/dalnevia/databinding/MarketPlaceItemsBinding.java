/*
 * Abstract binding for the market_place_items layout that holds six of its views as final fields
 * plus the product variable. Its static inflate and bind methods produce a concrete instance,
 * either from the layout resource or from an already inflated view. The subclass's setProduct
 * stores the product in mProduct and schedules a rebind, and the next binding pass fills the views
 * from it. Callers inflate or bind first and then set a product.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.rennetra.dalnevia.marketplace.model.MarketProducts;

public abstract class MarketPlaceItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  /**
   * Read by getProduct and by the subclass's binding pass. Setting it through setProduct, not by
   * direct assignment, is what marks the views for a rebind.
   */
  @Bindable
  public MarketProducts mProduct;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which is 0 for this
   * layout. The view arguments arrive already cast from the array the subclass builds, and each
   * final field is assigned exactly once here.
   */
  public MarketPlaceItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView diamondIcon, ConstraintLayout container, LinearLayout marketPlaceDiamondLayout,
      TextView caption, ImageView itemImage, TextView title, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondIcon = diamondIcon;
    this.container = container;
    this.caption = caption;
    this.itemImage = itemImage;
    this.title = title;
    this.price = price;
  }

  public abstract void setProduct(@Nullable MarketProducts product);

  @Nullable
  public MarketProducts getProduct() {
    return mProduct;
  }

  @NonNull
  public static MarketPlaceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms, so
    // all inflation ends in inflateInternal with R.layout.market_place_items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With a null root the layout
    // is inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_items, null, false, component);
  }

  /**
   * Wraps a view already inflated from market_place_items instead of inflating a new one, and uses
   * the default component as the inflate overloads do.
   */
  public static MarketPlaceItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding, so the result is cast to this layout's
    // type.
    return (MarketPlaceItemsBinding)bind(component, view, R.layout.market_place_items);
  }
}
