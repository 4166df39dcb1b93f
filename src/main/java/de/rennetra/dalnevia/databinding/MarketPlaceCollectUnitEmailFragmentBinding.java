/*
 * Declares the binding for the collect-email layout: public handles to four of its views, a
 * bindable loading flag, and static factories that inflate or bind that layout. Each short factory
 * supplies DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload passes R.layout.market_place_collect_unit_email_fragment to ViewDataBinding and casts
 * the result back to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public abstract class MarketPlaceCollectUnitEmailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NoDataView nodataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the loading state that the implementing subclass turns into view visibility; there, null
   * counts as false.
   */
  @Bindable
  public Boolean mIsLoading;

  /**
   * Receives every view of the layout in a fixed order, but keeps only content, nodataView,
   * progressBar and rootLayout in fields.
   */
  public MarketPlaceCollectUnitEmailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collectDiamondCheckText, TextView collectDiamondEnterNameText,
      TextView collectDiamondTitle, ConstraintLayout content, InputEditText emailInput,
      NoDataView nodataView, ProgressBar progressBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.nodataView = nodataView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MarketPlaceCollectUnitEmailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketPlaceCollectUnitEmailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MarketPlaceCollectUnitEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCollectUnitEmailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on the library mapping this layout id to this class or a subclass.
    return (MarketPlaceCollectUnitEmailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_collect_unit_email_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MarketPlaceCollectUnitEmailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MarketPlaceCollectUnitEmailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.market_place_collect_unit_email_fragment, null, false, component);
  }

  @Deprecated
  public static MarketPlaceCollectUnitEmailFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MarketPlaceCollectUnitEmailFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.market_place_collect_unit_email_fragment);
  }
}
