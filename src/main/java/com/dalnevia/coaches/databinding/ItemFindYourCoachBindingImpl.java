/*
 * Concrete binding for item_find_your_coach. Its constructor walks the inflated view tree once to
 * collect the views by id, then hands them to the parent constructor. After that only the
 * dirty-flag cycle runs, with dirtyFlags read and written under the instance lock: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings tests it. The
 * layout declares no variables or observed fields, so setVariable and onFieldChange always return
 * false.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public class ItemFindYourCoachBindingImpl extends ItemFindYourCoachBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so the binding counts as pending from the start; the constructor's invalidateAll
   * then narrows it to 1.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // View id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Index 0 is left for the root view, which mapBindings finds by its tag, so the id slots start
    // at 1. The array size of 5 passed below is the root plus these four ids.
    sViewsWithIds.put(R.id.coachQualificationTxt, 1);
    sViewsWithIds.put(R.id.coachImageView, 2);
    sViewsWithIds.put(R.id.coachNameTxt, 3);
    sViewsWithIds.put(R.id.letsConnect, 4);
  }

  public ItemFindYourCoachBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemFindYourCoachBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unpacks the array in parameter order, not index order. For example, the button sits at index
    // 4 but is the third view argument, and the qualification text at index 1 comes last.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[2], (DalneviaButton)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1]);
    // Clears the root's lookup tag once mapping is done. setRootTag then stores this binding on
    // the root, so a later bind of the same view returns it.
    this.coachRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No variables exist, so executing only clears the pending mark and writes nothing to any
      // view.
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
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
