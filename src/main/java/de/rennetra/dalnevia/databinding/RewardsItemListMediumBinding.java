/*
 * Declares view handles and a bindable RewardsSection for the rewards_item_list_medium layout,
 * plus static factories that inflate or bind that layout. The constructor also takes bindings for
 * two included layouts, a ModuleCompleteBinding and a SplitProgressbarBinding, which the subclass
 * builds when those includes exist. The factories route through ViewDataBinding.inflateInternal or
 * bind with R.layout.rewards_item_list_medium, and the subclass implements setSection.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.RewardsSection;

public abstract class RewardsItemListMediumBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Set by setSection and returned by getSection. It stays null until a section is passed in.
   */
  @Bindable
  public RewardsSection mSection;

  /**
   * Keeps itemLayout and titleText as fields. The included-layout binding arguments may be null
   * when the subclass finds no view for them.
   */
  public RewardsItemListMediumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnectTracker, LinearLayout itemLayout, TextView titleText,
      RecyclerView mediumRewardsItemsRecyclerView, ModuleCompleteBinding moduleComplete,
      SplitProgressbarBinding splitProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  public abstract void setSection(@Nullable RewardsSection section);

  @Nullable
  public RewardsSection getSection() {
    return mSection;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RewardsItemListMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardsItemListMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsItemListMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_item_list_medium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardsItemListMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.rewards_item_list_medium, null, false, component);
  }

  /**
   * Binds an existing view with the default DataBindingComponent. The view must come from
   * rewards_item_list_medium.
   */
  public static RewardsItemListMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsItemListMediumBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardsItemListMediumBinding)bind(component, view, R.layout.rewards_item_list_medium);
  }
}
