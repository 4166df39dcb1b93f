/*
 * Abstract data binding for the unit_information_activity layout. It stores three of its views and
 * a nullable Boolean loaded variable for the subclass to use. The no-component inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those do the
 * work through ViewDataBinding.inflateInternal or ViewDataBinding's bind, which return an instance
 * of the concrete subclass.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.PagingRecyclerView;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class UnitInformationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public Boolean mLoaded;

  /**
   * Receives every view of the layout in a fixed order that callers must match, but keeps only
   * contentLayout, noDataView and rootLayout; the other arguments are dropped.
   */
  public UnitInformationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTitle, LinearLayoutCompat bottomButton, ConstraintLayout contentLayout,
      View divider, TextView getUnitBtn, TextView getUnitBtn2, Button moreInfoBtn,
      NoDataView noDataView, ProgressBar progress, ConstraintLayout rootLayout,
      NestedScrollView scrollview, TextView unitCount, PagingRecyclerView unitExplanationRecyclerView,
      ImageView unitIcon, TextView unitInfoDescription, TextView unitInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static UnitInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and leaves the inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding for the inflated views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unit_information_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unit_information_activity, null, false, component);
  }

  public static UnitInformationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitInformationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from unit_information_activity, so that bind yields this
    // class's subclass.
    return (UnitInformationActivityBinding)bind(component, view, R.layout.unit_information_activity);
  }
}
