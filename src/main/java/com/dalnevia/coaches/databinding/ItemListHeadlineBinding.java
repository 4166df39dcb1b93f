/*
 * Typed handle to the single text view of the item_list_headline layout. Instances come either
 * from the static inflate overloads, which create the layout, or from the bind overloads, which
 * wrap an existing view. The overloads without a component fill in DataBindingUtil's default one
 * and delegate, so each path reaches ViewDataBinding with R.layout.item_list_headline.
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

import com.dalnevia.coaches.R;

public abstract class ItemListHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headlineText;

  /**
   * Receives the headline text view, which is also the root of the layout.
   */
  public ItemListHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineText = appCompatTextView;
  }

  @NonNull
  public static ItemListHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_headline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_headline, null, false, component);
  }

  public static ItemListHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the cast holds only for views built from
    // item_list_headline.
    return (ItemListHeadlineBinding)ViewDataBinding.bind(component, view, R.layout.item_list_headline);
  }
}
