/*
 * Abstract data binding for the unit_information_body_items layout. It keeps the image, title and
 * description views plus a nullable InformationBody variable. Callers obtain an instance from the
 * static inflate or bind methods, then hand it data through setBody, which the subclass
 * implements. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, and those call ViewDataBinding.inflateInternal or ViewDataBinding's bind.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.InformationBody;

public abstract class UnitInformationBodyItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView unitImage;

  @Bindable
  public InformationBody mBody;

  /**
   * The parameter order is unitImage, descriptionView, titleView, and the subclass passes its
   * array slots in that order.
   */
  public UnitInformationBodyItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView unitImage, TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitImage = unitImage;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  /**
   * Implementations store body, mark it dirty and request a rebind so the text views follow it.
   */
  public abstract void setBody(@Nullable InformationBody body);

  @Nullable
  public InformationBody getBody() {
    return mBody;
  }

  @NonNull
  public static UnitInformationBodyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitInformationBodyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitInformationBodyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching it only when attachToRoot is true, and returns the binding
    // for the new views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unit_information_body_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitInformationBodyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unit_information_body_items, null, false, component);
  }

  public static UnitInformationBodyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitInformationBodyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from unit_information_body_items, so that bind returns this
    // class's subclass.
    return (UnitInformationBodyItemsBinding)bind(component, view, R.layout.unit_information_body_items);
  }
}
