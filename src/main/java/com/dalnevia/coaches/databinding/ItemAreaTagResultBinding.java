/*
 * Wraps the layout R.layout.w, whose binding exposes a single text view, resultText. The public
 * bind and inflate overloads supply DataBindingUtil.getDefaultComponent() and call the deprecated
 * variants. Those pass R.layout.w to the inherited bind or inflateInternal and cast the binding
 * that comes back.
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

public abstract class ItemAreaTagResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView resultText;

  /**
   * resultText is final and assigned only here; the subclass hands in the view it mapped.
   */
  public ItemAreaTagResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultText = resultText;
  }

  @NonNull
  public static ItemAreaTagResultBinding bind(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagResultBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from R.layout.w; bindingComponent may be null.
    return (ItemAreaTagResultBinding)bind(
bindingComponent, view, R.layout.w);
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagResultBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, @Nullable Object bindingComponent) {
    // The root joins parent only when attachParent is true; parent may be null otherwise.
    return (ItemAreaTagResultBinding)inflateInternal(inflater, R.layout.w, parent, attachParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAreaTagResultBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is returned without a parent.
    return (ItemAreaTagResultBinding)inflateInternal(inflater, R.layout.w, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAreaTagResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Adds the default component so callers do not supply one.
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAreaTagResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
