/*
 * Concrete binding for item_list_headline, whose root is its only view. No id table is used, and
 * mapBindings fills a one-slot array from the root's tag. dirtyFlags, guarded by the instance
 * lock, is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings. With
 * no variables, binding never changes the view.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListHeadlineBindingImpl extends ItemListHeadlineBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * The value -1 keeps the binding pending until the constructor's invalidateAll sets 1 and a
   * rebind clears it.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // Null because the root is the only view and it is found by its tag.
    sViewsWithIds = null;
  }

  public ItemListHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemListHeadlineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[0]);
    // Clears the root's lookup tag; setRootTag then records this binding on that same view.
    this.headlineText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The local field count passed up is 0, so there is nothing to observe.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
