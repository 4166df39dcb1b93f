package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * No id table. The single slot is the root text view.
 */
public class ItemAreaTagResultBindingImpl extends ItemAreaTagResultBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // variable values
  public long dirtyFlags = -1L;

  public ItemAreaTagResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot count 1 covers the root alone.
    this(bindingComponent, root, I(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemAreaTagResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[0] );
    // Clears the root's tag after its slot has been taken.
    this.resultText.setTag(null);
    U(root);
    D();
  }

  @Override
  public void D() {
    synchronized(this) {
      // Only bit 0x1 is used, so any nonzero value reads as dirty.
      dirtyFlags = 0x1L;
    }
    O();
  }

  @Override
  public boolean A() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void p() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean K(int localFieldId, Object variable, int fieldId) {
    // Nothing is observed, so the result is always false.
    return false;
  }
}
