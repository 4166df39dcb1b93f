/*
 * Typed handle to the single text view of the item_list_body layout. The static inflate overloads
 * create that layout, and the bind overloads wrap a view already built from it. The overloads
 * without a component fill in DataBindingUtil's default one and delegate, so every path reaches
 * ViewDataBinding with R.layout.item_list_body.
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

public abstract class ItemListBodyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * The text view is also the layout's root, so the subclass passes the view that mapBindings
   * placed at index 0.
   */
  public ItemListBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = appCompatTextView;
  }

  @NonNull
  public static ItemListBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, the parent that the inflated
    // view is added to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_body, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller is responsible for adding the returned root to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_body, null, false, component);
  }

  public static ItemListBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_list_body, because the layout id decides which
    // binding type the library creates.
    return (ItemListBodyBinding)ViewDataBinding.bind(component, view, R.layout.item_list_body);
  }
}
