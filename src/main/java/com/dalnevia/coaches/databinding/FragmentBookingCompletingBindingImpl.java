/*
 * Implements the booking form binding by turning an inflated view tree into the constructor
 * arguments of its abstract parent. A static table assigns 35 view ids to slots 1–35, and
 * ViewDataBinding.mapBindings walks the tree to fill a 36-entry array whose slot 0 is the root
 * ConstraintLayout. The array constructor hands the slots to the parent in its parameter order.
 * The layout declares no variables or observed fields, so setVariable and onFieldChange always
 * return false and executeBindings only clears dirtyFlags. Construction ends with invalidateAll,
 * which schedules one such empty bind pass.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

public class FragmentBookingCompletingBindingImpl extends FragmentBookingCompletingBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Keys are view resource ids and values are indexes into the array mapBindings returns.
        // For example, the view with id R.id.h lands in slot 2, which the constructor passes on as
        // headerImage. Index 0 never appears here because the constructor reads slot 0 as the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.U0, 1);
        viewsWithIds.put(R.id.h, 2);
        viewsWithIds.put(R.id.u, 3);
        viewsWithIds.put(R.id.Z0, 4);
        viewsWithIds.put(R.id.w, 5);
        viewsWithIds.put(R.id.x0, 6);
        viewsWithIds.put(R.id.w0, 7);
        viewsWithIds.put(R.id.v0, 8);
        viewsWithIds.put(R.id.o0, 9);
        viewsWithIds.put(R.id.n0, 10);
        viewsWithIds.put(R.id.m0, 11);
        viewsWithIds.put(R.id.M, 12);
        viewsWithIds.put(R.id.L, 13);
        viewsWithIds.put(R.id.K, 14);
        viewsWithIds.put(R.id.I, 15);
        viewsWithIds.put(R.id.R, 16);
        viewsWithIds.put(R.id.Q, 17);
        viewsWithIds.put(R.id.P, 18);
        viewsWithIds.put(R.id.D, 19);
        viewsWithIds.put(R.id.C, 20);
        viewsWithIds.put(R.id.B, 21);
        viewsWithIds.put(R.id.s0, 22);
        viewsWithIds.put(R.id.H0, 23);
        viewsWithIds.put(R.id.H, 24);
        viewsWithIds.put(R.id.G0, 25);
        viewsWithIds.put(R.id.F0, 26);
        viewsWithIds.put(R.id.e1, 27);
        viewsWithIds.put(R.id.A, 28);
        viewsWithIds.put(R.id.s, 29);
        viewsWithIds.put(R.id.r, 30);
        viewsWithIds.put(R.id.l, 31);
        viewsWithIds.put(R.id.x, 32);
        viewsWithIds.put(R.id.d0, 33);
        viewsWithIds.put(R.id.i1, 34);
        viewsWithIds.put(R.id.L0, 35);
    }

    /**
     * The layout's root view, taken from slot 0; the parent class exposes no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings reports true before the first executeBindings.
     * invalidateAll sets it to 1 and executeBindings sets it back to 0, always under synchronized
     * (this), so a write in one thread is seen by a reader in another.
     */
    public long dirtyFlags = -1L;

    public FragmentBookingCompletingBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View root) {
        // 36 is slot 0 for the root plus the 35 table entries. The count must stay larger than
        // every index in viewsWithIds, or mapBindings writes past the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 36, includes, viewsWithIds));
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
        // Called after leaving the synchronized block, so the lock is not held while
        // ViewDataBinding schedules the rebind.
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
        // With localFieldCount 0, no observable objects are registered, so no field change can
        // trigger a rebind.
        return false;
    }

    public FragmentBookingCompletingBindingImpl(DataBindingComponent component,
            View root, Object[] bind) {
        // Each bind[n] index must equal the slot viewsWithIds gives that view, and its position
        // must match the parent's parameter order. For example, bind[29] comes from R.id.s and is
        // the third view argument, termsCheckBox. If a layout edit changes a view's class, its
        // cast throws ClassCastException here.
        super(component, root, 0, (ShapeableImageView) bind[2],
                (LinearLayoutCompat) bind[31], (MaterialCheckBox) bind[29],
                (TextView) bind[30], (AppCompatTextView) bind[3], (AppCompatTextView) bind[5],
                (DalneviaButton) bind[32], (MaterialCheckBox) bind[28], (TextInputEditText) bind[21],
                (TextInputLayout) bind[20], (AppCompatTextView) bind[19],
                (CountryCodePicker) bind[24], (TextInputEditText) bind[14], (Group) bind[15],
                (TextInputLayout) bind[13], (AppCompatTextView) bind[12],
                (TextInputEditText) bind[18], (TextInputLayout) bind[17], (AppCompatTextView) bind[16],
                (DalneviaButton) bind[33], (TextInputEditText) bind[11],
                (TextInputLayout) bind[10], (AppCompatTextView) bind[9],
                (AppCompatTextView) bind[22], (TextInputEditText) bind[8],
                (TextInputLayout) bind[7], (AppCompatTextView) bind[6],
                (TextInputEditText) bind[26], (TextInputLayout) bind[25],
                (AppCompatTextView) bind[23], (LinearLayoutCompat) bind[35],
                (NestedScrollView) bind[1], (SessionTimeView) bind[4],
                (AppCompatTextView) bind[27], (Toolbar) bind[34]);
        // The root's tag is cleared, and setRootTag then stores this binding on root, which lets
        // the binding be looked up later from the view.
        this.rootLayout = (ConstraintLayout) bind[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variableId is refused.
        return false;
    }
}
