/*
 * Exposes the views of the item_radio_btn layout: its root linear container, an image, a radio
 * button and a text view. The static inflate overloads build the layout, and the bind overloads
 * wrap an existing one. The overloads without a component fill in DataBindingUtil's default one,
 * so every path reaches ViewDataBinding with R.layout.item_radio_btn, and the subclass passes in
 * the located views.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;

public abstract class ItemRadioBtnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat wholeView;

  @NonNull
  public final ShapeableImageView optionImage;

  @NonNull
  public final AppCompatRadioButton coachRatings;

  @NonNull
  public final AppCompatTextView coachQualificationTxt;

  /**
   * Stores the four views the subclass found; the root container arrives as wholeView.
   */
  public ItemRadioBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat wholeView, ShapeableImageView optionImage, AppCompatRadioButton coachRatings,
      AppCompatTextView coachQualificationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wholeView = wholeView;
    this.optionImage = optionImage;
    this.coachRatings = coachRatings;
    this.coachQualificationTxt = coachQualificationTxt;
  }

  @NonNull
  public static ItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, the parent the view is added to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_btn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller adds the returned view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_btn, null, false, component);
  }

  public static ItemRadioBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRadioBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created or found, and the cast assumes the view came
    // from item_radio_btn.
    return (ItemRadioBtnBinding)ViewDataBinding.bind(component, view, R.layout.item_radio_btn);
  }
}
