/*
 * Typed handle to the single checked text view of the item_session_slot layout. The static inflate
 * overloads create that layout, and the bind overloads wrap a view already built from it. The
 * component-free overloads pass DataBindingUtil's default component and delegate, so every path
 * ends in ViewDataBinding with R.layout.item_session_slot.
 */
package com.dalnevia.coaches.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;

public abstract class ItemSessionSlotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView slotText;

  /**
   * Receives the checked text view from a subclass once it has located that view, and stores it in
   * the final slotText field.
   */
  public ItemSessionSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView appCompatCheckedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slotText = appCompatCheckedTextView;
  }

  @NonNull
  public static ItemSessionSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSessionSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_session_slot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSessionSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is detached and the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_session_slot, null, false, component);
  }

  public static ItemSessionSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, so it assumes the view was built from item_session_slot.
    return (ItemSessionSlotBinding)ViewDataBinding.bind(component, view, R.layout.item_session_slot);
  }
}
