/*
 * Builds the concrete binding for the R.layout.u tree by collecting its views once into an array
 * and handing them to the parent constructor. After that it runs binding cycles that have no
 * expressions to evaluate. The only mutable state is dirtyFlags, guarded by synchronized(this).
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;
import com.twilio.video.VideoView;

public class FragmentWaitingRoomBindingImpl extends FragmentWaitingRoomBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.i1, 1);
    sViewsWithIds.put(R.id.h1, 2);
    sViewsWithIds.put(R.id.X0, 3);
    sViewsWithIds.put(R.id.o1, 4);
    sViewsWithIds.put(R.id.n1, 5);
    sViewsWithIds.put(R.id.Y, 6);
    sViewsWithIds.put(R.id.l1, 7);
    sViewsWithIds.put(R.id.m1, 8);
    sViewsWithIds.put(R.id.s0, 9);
    sViewsWithIds.put(R.id.t0, 10);
    sViewsWithIds.put(R.id.m, 11);
    sViewsWithIds.put(R.id.k1, 12);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // variable values
  public long dirtyFlags = -1L;

  public FragmentWaitingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size: the root in slot 0 plus the twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentWaitingRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the parent by position: the view with R.id.m lands in slot 11 and becomes
    // actionButton, R.id.i1 in slot 1 becomes toolbar, and slot 4 from R.id.o1 fills the
    // MaterialCardView argument.
    super(bindingComponent, root, 0, (DalneviaButton) bindings[11], (DalneviaButton) bindings[6], (AppCompatTextView) bindings[9], (DalneviaButton) bindings[10], (SessionTimeView) bindings[3], (AppCompatTextView) bindings[2], (Toolbar) bindings[1], (DalneviaButton) bindings[12], (LinearLayoutCompat) bindings[7], (AppCompatTextView) bindings[8], (VideoView) bindings[5], (MaterialCardView) bindings[4] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then stores this binding on root so
    // it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the new binding marked dirty with a rebind requested, so hasPendingBindings is true
    // until executeBindings runs.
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
      // No view is updated here; clearing the flag is the whole pass, and it is what makes
      // hasPendingBindings return false afterwards.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The local field count is 0, so nothing is observed and no field change can trigger a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so this binding accepts no variable and a caller setting one
        // gets false back.
        return false;
    }
}
