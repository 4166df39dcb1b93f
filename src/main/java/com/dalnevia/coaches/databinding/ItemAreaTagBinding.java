/*
 * Wraps the layout R.layout.v, whose binding exposes one checked text view, tagView. The public
 * bind and inflate overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants. Those pass R.layout.v to the inherited bind or inflateInternal and cast the
 * result to this type.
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

public abstract class ItemAreaTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView tagView;

  /**
   * tagView is final and set only here; a subclass passes the view it found for it.
   */
  public ItemAreaTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatCheckedTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemAreaTagBinding bind(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must have been inflated from R.layout.v for the cast to succeed.
    return (ItemAreaTagBinding)bind(
bindingComponent, view, R.layout.v);
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, @Nullable Object bindingComponent) {
    // attachParent true adds the root to parent; parent may be null when attachParent is false.
    return (ItemAreaTagBinding)inflateInternal(inflater, R.layout.v, parent, attachParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is not attached to any parent.
    return (ItemAreaTagBinding)inflateInternal(inflater, R.layout.v, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAreaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Fills in the default component so callers need not pass one.
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAreaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
