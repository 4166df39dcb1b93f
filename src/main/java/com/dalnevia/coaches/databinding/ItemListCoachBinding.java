/*
 * Exposes six content views of the item_list_coach layout, an image and five text views; the root
 * container is not among them. Static inflate overloads create the layout, and bind overloads wrap
 * one that already exists. The overloads without a component pass DataBindingUtil's default one.
 * Each path ends in ViewDataBinding with R.layout.item_list_coach, and the concrete subclass fills
 * these fields.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;

public abstract class ItemListCoachBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView archive;

  @NonNull
  public final AppCompatTextView coachCategory;

  @NonNull
  public final AppCompatTextView coachDescription;

  @NonNull
  public final AppCompatTextView coachName;

  @NonNull
  public final AppCompatTextView coachRating;

  @NonNull
  public final AppCompatTextView priceRange;

  /**
   * All six arguments come from the subclass after it has found the views by id. The fields are
   * final and are set only here.
   */
  public ItemListCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView archive, AppCompatTextView coachCategory, AppCompatTextView coachDescription,
      AppCompatTextView coachName, AppCompatTextView coachRating, AppCompatTextView priceRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.coachCategory = coachCategory;
    this.coachDescription = coachDescription;
    this.coachName = coachName;
    this.coachRating = coachRating;
    this.priceRange = priceRange;
  }

  @NonNull
  public static ItemListCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the one DataBindingUtil holds globally, which is null unless the
    // app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params. With attachToRoot true, it also becomes the
    // view's parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_coach, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the root are not resolved against one, and the
    // caller must attach the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_coach, null, false, component);
  }

  public static ItemListCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves or creates the binding for a view built from item_list_coach and casts it to this
    // type.
    return (ItemListCoachBinding)ViewDataBinding.bind(component, view, R.layout.item_list_coach);
  }
}
