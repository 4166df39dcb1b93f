/*
 * Concrete binding for the input field layout. It maps six views from the root, slots 1 to 5 found
 * by id through sViewsWithIds and slot 0 being the root layout, and hands them to the base
 * constructor. With no bindable variables the only dirty bit is 0x1 from invalidateAll, and
 * executeBindings just clears it, so hasPendingBindings is true from invalidateAll until the next
 * executeBindings.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ViewInputEdittextBindingImpl extends ViewInputEdittextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.error, 1);
    sViewsWithIds.put(R.id.btnAction, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.etLayout, 4);
    sViewsWithIds.put(R.id.etInput, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1L.
   */
  public long mDirtyFlags = -1L;

  public ViewInputEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array: the root at slot 0 plus the five id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ViewInputEdittextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (View) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is written to any view; clearing the mask under the lock only ends the pending
    // state.
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field changes are handled.
    return false;
  }
}
