/*
 * Declares the binding for the collect-name layout: fields for the content container, the no-data
 * view and the root, a bindable loading flag, and static factories. The short inflate and bind
 * methods supply DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads hand R.layout.market_place_collect_unit_name_fragment to ViewDataBinding and cast what
 * it returns.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class MarketPlaceCollectUnitNameFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NoDataView nodataView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Loading state that the implementing subclass reads through safeUnbox, so null acts as false.
   */
  @Bindable
  public Boolean mIsLoading;

  /**
   * Takes every view of the layout in the order the subclass passes them, yet keeps only content,
   * nodataView and rootLayout.
   */
  public MarketPlaceCollectUnitNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collectDiamondCheckText, TextView collectDiamondEnterNameText,
      TextView collectDiamondTitle, ConstraintLayout content, InputEditText firstNameInput,
      InputEditText lastNameInput, NoDataView nodataView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.nodataView = nodataView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MarketPlaceCollectUnitNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceCollectUnitNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MarketPlaceCollectUnitNameFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCollectUnitNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return (MarketPlaceCollectUnitNameFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_collect_unit_name_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCollectUnitNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MarketPlaceCollectUnitNameFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_collect_unit_name_fragment, null, false, component);
  }

  @Deprecated
  public static MarketPlaceCollectUnitNameFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if this layout id maps to this binding class or a subclass.
    return (MarketPlaceCollectUnitNameFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.market_place_collect_unit_name_fragment);
  }
}
