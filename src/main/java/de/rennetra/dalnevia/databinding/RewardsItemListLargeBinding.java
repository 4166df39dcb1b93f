/*
 * Declares the title view handle and a bindable RewardsSection for the rewards_item_list_large
 * layout, with static factories that inflate or bind it. Every overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.rewards_item_list_large. The subclass
 * implements setSection and turns the stored section into the title text.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.RewardsSection;

public abstract class RewardsItemListLargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  /**
   * Holds the section last passed to setSection. getSection and the binding pass both read it, and
   * it stays null until set.
   */
  @Bindable
  public RewardsSection mSection;

  /**
   * Of the two views the subclass passes in, only titleText is kept as a public field.
   */
  public RewardsItemListLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView largeRewardsItemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setSection(@Nullable RewardsSection section);

  /**
   * Returns the stored field directly, so a value set through setSection shows up here even before
   * bindings run.
   */
  @Nullable
  public RewardsSection getSection() {
    return mSection;
  }

  @NonNull
  public static RewardsItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardsItemListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_item_list_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardsItemListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_item_list_large, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent. The view must be the root of a rewards_item_list_large
   * layout for the cast to succeed.
   */
  public static RewardsItemListLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsItemListLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardsItemListLargeBinding)bind(component, view, R.layout.rewards_item_list_large);
  }
}
