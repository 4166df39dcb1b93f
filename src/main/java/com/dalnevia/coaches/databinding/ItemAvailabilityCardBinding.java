/*
 * Gives typed access to the card, title text, action button and slot list of the layout
 * R.layout.x. The public bind and inflate overloads supply DataBindingUtil.getDefaultComponent()
 * and call the deprecated variants. Those pass R.layout.x to the inherited bind or inflateInternal
 * and cast the result. A subclass supplies the four views once through the constructor, after
 * which the final fields never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public abstract class ItemAvailabilityCardBinding extends ViewDataBinding {
  @NonNull
  public final DalneviaButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView slotsRecyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come as card, title, button and list, unlike the field order, so a subclass must
   * pass mapped views in exactly this sequence or the casts there pick the wrong view.
   */
  public ItemAvailabilityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView titleText,
      @NonNull DalneviaButton actionButton, @NonNull RecyclerView slotsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.slotsRecyclerView = slotsRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemAvailabilityCardBinding bind(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityCardBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must come from R.layout.x for the cast to succeed; bindingComponent may be null.
    return (ItemAvailabilityCardBinding)bind(
bindingComponent, view, R.layout.x);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent, @Nullable Object bindingComponent) {
    // attachParent true adds the root to parent; with false, a non-null parent only lends layout
    // parameters.
    return (ItemAvailabilityCardBinding)inflateInternal(inflater, R.layout.x, parent, attachParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityCardBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root comes back detached.
    return (ItemAvailabilityCardBinding)inflateInternal(inflater, R.layout.x, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAvailabilityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Uses the default component on the caller's behalf.
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvailabilityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
