/*
 * Declares the binding type for the rewards_checkout_success_fragment layout and the static calls
 * that create it. The constructor receives six views but keeps only dataLayout as a field, and the
 * binding has no variables. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. Overloads without a component use DataBindingUtil's
 * default one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class RewardsCheckoutSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataLayout;

  /**
   * The subclass passes the root layout from slot 0 as dataLayout, and the view whose id is
   * dataLayout from slot 1 as dataLayout1. The stored field therefore refers to the root.
   */
  public RewardsCheckoutSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TextView confirmationOrRejectionSubTitle,
      TextView confirmationOrRejectionTitle, ConstraintLayout dataLayout1,
      ConstraintLayout dataLayout, ImageView successOrRejectionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
  }

  @NonNull
  public static RewardsCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, a non-null root still supplies the layout params for the inflated
    // view.
    return (RewardsCheckoutSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.rewards_checkout_success_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RewardsCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsCheckoutSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached.
    return (RewardsCheckoutSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.rewards_checkout_success_fragment, null, false, bindingComponent);
  }

  public static RewardsCheckoutSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsCheckoutSuccessFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Used for a view already inflated from this layout instead of inflating a new one.
    return (RewardsCheckoutSuccessFragmentBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.rewards_checkout_success_fragment);
  }
}
