/*
 * Binds the R.layout.y tree, keeping its ConstraintLayout root in rootLayout and passing four
 * id-mapped views to the parent. mapBindings puts the root in slot 0 and the mapped views in slots
 * 1 to 4, and the constructor picks them by position. dirtyFlags, guarded by synchronized(this),
 * tracks whether a pass is owed.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.SessionDurationView;

public class ItemAvailabilityHeaderBindingImpl extends ItemAvailabilityHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.h, R.id.u, R.id.k and R.id.Y0 fill slots 1 to 4; slot 0 is the root.
    sViewsWithIds.put(R.id.h, 1);
    sViewsWithIds.put(R.id.u, 2);
    sViewsWithIds.put(R.id.k, 3);
    sViewsWithIds.put(R.id.Y0, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // variable values
  public long dirtyFlags = -1L;

  public ItemAvailabilityHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 = the root plus four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemAvailabilityHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 from R.id.k goes to the subtitleText parameter and slot 2 from R.id.u to titleText;
    // changing either map entry alone would swap which text view each field holds.
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (SessionDurationView) bindings[4] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The constructor ends with the binding marked dirty and a rebind requested.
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
      // Nothing to bind; clearing the flag is the entire pass.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No field is observed, so changes never trigger a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: no variable is accepted.
        return false;
    }
}
