/*
 * Binds R.layout.v, whose root is itself tagView. With no includes and no id map, mapBindings
 * fills a one-slot array and slot 0 goes to the parent as tagView. dirtyFlags records whether a
 * pass is owed: invalidateAll sets it, and executeBindings only clears it.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAreaTagBindingImpl extends ItemAreaTagBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // variable values
  public long dirtyFlags = -1L;

  public ItemAreaTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 1 because only the root is collected; with sViewsWithIds null no other ids are looked
    // up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemAreaTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckedTextView) bindings[0] );
    // tagView is the root, so this clears the root's tag before setRootTag stores this binding on
    // it.
    this.tagView.setTag(null);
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
    // No expression is evaluated; resetting to 0 just makes hasPendingBindings report false.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No field is observed (count 0), so changes never ask for a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable for any id.
        return false;
    }
}
