/*
 * Concrete binding for item_list_coach. Its constructor walks the inflated tree once and slots
 * each identified view into an array using the table in the static block. It hands six of those
 * views up to the parent and keeps the root in its own field, mboundView0. After that only the
 * dirty-flag cycle runs: dirtyFlags is accessed under the instance lock, and because the layout
 * has no variables, a rebind just clears it.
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

public class ItemListCoachBindingImpl extends ItemListCoachBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds the root container, which the parent class has no field for; it is found at index 0 by
   * its tag.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // View id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Index 0 stays free for the root, so the six ids take indices 1 to 6 and the array passed to
    // mapBindings has 7 slots.
    sViewsWithIds.put(R.id.archive, 1);
    sViewsWithIds.put(R.id.coachDescription, 2);
    sViewsWithIds.put(R.id.coachRating, 3);
    sViewsWithIds.put(R.id.coachName, 4);
    sViewsWithIds.put(R.id.coachCategory, 5);
    sViewsWithIds.put(R.id.priceRange, 6);
  }

  public ItemListCoachBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemListCoachBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: index 5 (category) comes second, index 2
    // (description) third, index 4 (name) fourth, index 3 (rating) fifth, and index 6 (price
    // range) last.
    super(bindingComponent, root, 0, (ShapeableImageView)bindings[1], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[6]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    // Clears the root's lookup tag, records this binding on the root for later bind calls, then
    // marks everything dirty so that a rebind is scheduled.
    this.mboundView0.setTag(null);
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
    // No observable fields are registered, because the local field count passed up is 0, so no
    // change is ever handled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
