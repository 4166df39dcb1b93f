/*
 * Declares the abstract binding type for the email-entry layout: it keeps four of the layout's
 * views as final fields and exposes a bindable loading flag. Every inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. When
 * the caller passes no component, the factory substitutes DataBindingUtil.getDefaultComponent().
 * The data-binding runtime builds the instance that comes back.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class MarketPlaceEmailEnrtyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nullable; the subclass reads it during executeBindings and treats null the same as not
   * loading.
   */
  @Bindable
  public Boolean mLoading;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only the content layout, no-data view, progress bar and root layout are kept; the email input,
   * the two text views and the submit button are received but not stored.
   */
  public MarketPlaceEmailEnrtyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, InputEditText emailInput,
      TextView enterEmailDescr, TextView enterEmailTitle, NoDataView noDataView,
      ProgressBar progressBar, ConstraintLayout rootLayout, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MarketPlaceEmailEnrtyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceEmailEnrtyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_email_enrty_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarketPlaceEmailEnrtyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketPlaceEmailEnrtyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.market_place_email_enrty_fragment, null, false, component);
  }

  public static MarketPlaceEmailEnrtyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketPlaceEmailEnrtyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime maps this layout resource to a subtype of this class.
    return (MarketPlaceEmailEnrtyFragmentBinding) ViewDataBinding.bind(component, view, R.layout.market_place_email_enrty_fragment);
  }
}
