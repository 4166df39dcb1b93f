/*
 * Binds the R.layout.x tree whose root is the card itself. mapBindings places the root in slot 0
 * and three id-mapped views in slots 1 to 3, and the constructor passes them to the parent by
 * position. dirtyFlags, guarded by synchronized(this), tells whether a pass is pending.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public class ItemAvailabilityCardBindingImpl extends ItemAvailabilityCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.N, 1);
    sViewsWithIds.put(R.id.V, 2);
    sViewsWithIds.put(R.id.b1, 3);
  }
  // variable values
  public long dirtyFlags = -1L;

  public ItemAvailabilityCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 = the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemAvailabilityCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes cardView; slot 2 from R.id.V becomes actionButton and slot 3 from
    // R.id.b1 becomes slotsRecyclerView.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[1], (DalneviaButton) bindings[2], (RecyclerView) bindings[3] );
    // cardView is the root, so its tag is cleared before setRootTag stores this binding there.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is changed.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No field is observed, so this never requests a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
