/*
 * Declares the binding for the large marketplace list layout. It holds the title TextView and the
 * bindable MarketplaceComponents, and leaves setComponents to a subclass. Its static inflate and
 * bind helpers all resolve to layout market_place_item_list_large. The shorter overloads pass the
 * default DataBindingComponent to the matching longer overload.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketplaceComponents;

public abstract class MarketPlaceItemListLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The subclass reads this when it fills the title. Set it through setComponents, so that the
   * change is marked dirty and a rebind follows.
   */
  @Bindable
  public MarketplaceComponents mComponents;

  public MarketPlaceItemListLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView largeMarketPlaceItemsRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setComponents(@Nullable MarketplaceComponents components);

  @NonNull
  public static MarketPlaceItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceItemListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_list_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_list_large, null, false, component);
  }

  public static MarketPlaceItemListLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceItemListLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (MarketPlaceItemListLargeBinding)ViewDataBinding.bind(component, view, R.layout.market_place_item_list_large);
  }
}
