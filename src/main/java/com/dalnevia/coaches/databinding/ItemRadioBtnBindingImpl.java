/*
 * Concrete binding for item_radio_btn. Its constructor collects the views once through an
 * id-to-index table and hands them to the parent. It then runs the dirty-flag cycle on dirtyFlags
 * under the instance lock. The layout has no variables, so a rebind only clears the flag, and
 * setVariable and onFieldChange always return false.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevia.coaches.R;

public class ItemRadioBtnBindingImpl extends ItemRadioBtnBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * The value -1 marks the binding pending until the constructor's invalidateAll sets 1.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // View id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Index 0 belongs to the root found by its tag, so the three ids fill indices 1 to 3 and the
    // array has 4 slots.
    sViewsWithIds.put(R.id.optionImage, 1);
    sViewsWithIds.put(R.id.coachQualificationTxt, 2);
    sViewsWithIds.put(R.id.coachRatings, 3);
  }

  public ItemRadioBtnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRadioBtnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices map to parameters out of order: the radio button at index 3 is the third view
    // argument, and the text at index 2 is the fourth.
    super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[0], (ShapeableImageView)bindings[1], (AppCompatRadioButton)bindings[3], (AppCompatTextView)bindings[2]);
    // Clears the root's lookup tag before setRootTag stores this binding on it, and invalidateAll
    // schedules the first rebind.
    this.wholeView.setTag(null);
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
    // With a local field count of 0, no field is observed, so changes are never handled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
