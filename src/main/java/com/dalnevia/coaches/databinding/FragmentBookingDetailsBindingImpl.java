/*
 * Implements the booking details binding by mapping an inflated view tree onto its abstract
 * parent. viewsWithIds assigns 16 view ids to slots 1–16, and mapBindings fills a 17-entry array
 * with slot 0 holding the root ConstraintLayout. The array constructor forwards the slots in the
 * parent's parameter order. With no variables and no observed fields, the only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

public class FragmentBookingDetailsBindingImpl extends FragmentBookingDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots belong to this class alone; for example, R.id.e maps to 7, and bind[7] becomes
        // recyclerView, the first view argument of the parent constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.U0, 1);
        viewsWithIds.put(R.id.h, 2);
        viewsWithIds.put(R.id.u, 3);
        viewsWithIds.put(R.id.Z0, 4);
        viewsWithIds.put(R.id.c0, 5);
        viewsWithIds.put(R.id.a0, 6);
        viewsWithIds.put(R.id.e, 7);
        viewsWithIds.put(R.id.D0, 8);
        viewsWithIds.put(R.id.C0, 9);
        viewsWithIds.put(R.id.B0, 10);
        viewsWithIds.put(R.id.A0, 11);
        viewsWithIds.put(R.id.l, 12);
        viewsWithIds.put(R.id.z0, 13);
        viewsWithIds.put(R.id.d0, 14);
        viewsWithIds.put(R.id.i1, 15);
        viewsWithIds.put(R.id.L0, 16);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentBookingDetailsBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View root) {
        // 17 is the root's slot 0 plus the 16 table entries; the count must exceed every index in
        // viewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, includes, viewsWithIds));
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs outside the lock so scheduling the rebind does not happen while holding it.
        requestRebind();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int index, final Object param, int fieldId) {
        // localFieldCount is 0, so no observed field exists whose change could be reported.
        return false;
    }

    public FragmentBookingDetailsBindingImpl(DataBindingComponent component,
            View root, Object[] bind) {
        // The order pairs slots with parameters: bind[7] (R.id.e) becomes recyclerView, bind[14]
        // (R.id.d0) becomes btnCancel and bind[13] (R.id.z0) becomes btnConfirm. A layout edit
        // that changes a view's class makes its cast throw at construction.
        super(component, root, 0, (RecyclerView) bind[7],
                (ShapeableImageView) bind[2], (LinearLayoutCompat) bind[12],
                (AppCompatTextView) bind[3], (AppCompatTextView) bind[6],
                (AppCompatTextView) bind[5], (DalneviaButton) bind[14],
                (DalneviaButton) bind[13], (TextInputEditText) bind[11],
                (TextInputLayout) bind[10], (AppCompatTextView) bind[9],
                (AppCompatTextView) bind[8], (LinearLayoutCompat) bind[16],
                (NestedScrollView) bind[1], (SessionTimeView) bind[4],
                (Toolbar) bind[15]);
        // Slot 0 is the root. Its tag is cleared, and then setRootTag(root) attaches this binding
        // to it for later lookup from the view.
        this.rootLayout = (ConstraintLayout) bind[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }
}
