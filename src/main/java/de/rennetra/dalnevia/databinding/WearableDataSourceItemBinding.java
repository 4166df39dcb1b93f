/*
 * Declares the views of a wearable data-source list item and its bindable DataSource variable, and
 * provides static factories for the wearable_data_source_item layout. The views are the card,
 * tracker logo, type name, detail arrow and the disconnectButton TextView. Each factory without a
 * component forwards to its deprecated counterpart with DataBindingUtil's default component; those
 * counterparts call inflateInternal or bind with the layout id and cast the result. setDataSource
 * is abstract, and WearableDataSourceItemBindingImpl stores the value in mDataSource, which
 * getDataSource returns.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.DataSource;

public abstract class WearableDataSourceItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final TextView disconnectButton;

  @NonNull
  public final ImageView trackerLogo;

  @NonNull
  public final TextView typeName;

  /**
   * This field is null until setDataSource is called.
   */
  @Bindable
  public DataSource mDataSource;

  /**
   * The parameter order (arrow, disconnect, card, logo, type name) differs from the field order,
   * and the subclass passes its slots in this same order, so both must change together.
   */
  public WearableDataSourceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailArrow, TextView disconnectButton, CardView card,
      ImageView trackerLogo, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.detailArrow = detailArrow;
    this.disconnectButton = disconnectButton;
    this.trackerLogo = trackerLogo;
    this.typeName = typeName;
  }

  public abstract void setDataSource(@Nullable DataSource dataSource);

  @Nullable
  public DataSource getDataSource() {
    return mDataSource;
  }

  @NonNull
  public static WearableDataSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableDataSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((WearableDataSourceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wearable_data_source_item, root, attachToRoot, component));
  }

  @NonNull
  public static WearableDataSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableDataSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, as when a caller creates an item view and
    // adds it to a parent itself.
    return ((WearableDataSourceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wearable_data_source_item, null, false, component));
  }

  public static WearableDataSourceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableDataSourceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WearableDataSourceItemBinding)bind(component, view, R.layout.wearable_data_source_item);
  }
}
