/*
 * Declares the abstract binding type for the large marketplace item layout. Eight of its views are
 * kept as final fields, alongside two bindable variables: the marketplace item and the unit
 * details. Both setters are abstract, leaving it to a subclass how the values reach the views,
 * while the getters return the stored fields. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout resource.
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

public abstract class MarketPlaceItemLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView footerView;

  /**
   * Both bindable fields may be null; getItem and getUnitDetails return them as they stand.
   */
  @Bindable
  public MarketplaceItem mItem;

  @Bindable
  public HUnitDetails mUnitDetails;

  /**
   * The guidelines, image card, info layout, footer icon and footer layout are accepted but not
   * stored.
   */
  public MarketPlaceItemLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mainImage, Guideline guideline, Guideline guideline1,
      ImageView thumbnailImage, CardView imageCardView, TextView titleView, CardView cardView,
      ConstraintLayout infoLayout, ConstraintLayout detailLayout, ImageView footerIcon,
      TextView captionView, TextView descriptionView, CardView footerLayout, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.thumbnailImage = thumbnailImage;
    this.titleView = titleView;
    this.cardView = cardView;
    this.detailLayout = detailLayout;
    this.captionView = captionView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
  }

  /**
   * A subclass implements both setters, and the annotations allow null for each.
   */
  public abstract void setItem(@Nullable MarketplaceItem item);

  @Nullable
  public MarketplaceItem getItem() {
    return mItem;
  }

  public abstract void setUnitDetails(@Nullable HUnitDetails unitDetails);

  @Nullable
  public HUnitDetails getUnitDetails() {
    return mUnitDetails;
  }

  @NonNull
  public static MarketPlaceItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot true the new tree is
    // added to root; otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_large, root, attachToRoot, component);
  }

  @NonNull
  public static MarketPlaceItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_item_large, null, false, component);
  }

  public static MarketPlaceItemLargeBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceItemLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime mapping this layout resource to a subtype of this class.
    return (MarketPlaceItemLargeBinding) ViewDataBinding.bind(component, view, R.layout.market_place_item_large);
  }
}
