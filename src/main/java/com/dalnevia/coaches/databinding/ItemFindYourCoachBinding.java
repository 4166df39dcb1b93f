/*
 * Gives typed, non-null handles to the views of the item_find_your_coach layout: its root
 * container, an image, a button and two text views. A caller gets an instance in one of two ways:
 * the static inflate overloads build the layout, and the bind overloads wrap a view that already
 * exists. The overloads that take no component fill in DataBindingUtil's default one and delegate.
 * Each path ends in ViewDataBinding with R.layout.item_find_your_coach, and the concrete subclass
 * passes the located views to the constructor.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class ItemFindYourCoachBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coachRoot;

  @NonNull
  public final AppCompatImageView coachImageView;

  @NonNull
  public final DalneviaButton letsConnect;

  @NonNull
  public final AppCompatTextView coachNameTxt;

  @NonNull
  public final AppCompatTextView coachQualificationTxt;

  /**
   * Stores the view references that a subclass hands over once it has located them. The local
   * field count goes straight to ViewDataBinding, which sizes its table of observed fields with
   * it.
   */
  public ItemFindYourCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coachRoot, AppCompatImageView coachImageView, DalneviaButton letsConnect,
      AppCompatTextView coachNameTxt, AppCompatTextView coachQualificationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachRoot = coachRoot;
    this.coachImageView = coachImageView;
    this.letsConnect = letsConnect;
    this.coachNameTxt = coachNameTxt;
    this.coachQualificationTxt = coachQualificationTxt;
  }

  @NonNull
  public static ItemFindYourCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFindYourCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindYourCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params. When attachToRoot is true, root is also the
    // parent that the view is added to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_find_your_coach, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFindYourCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_find_your_coach, null, false, component);
  }

  public static ItemFindYourCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindYourCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create or look up for a view built from
    // item_find_your_coach, and the result is cast to this type.
    return (ItemFindYourCoachBinding)ViewDataBinding.bind(component, view, R.layout.item_find_your_coach);
  }
}
