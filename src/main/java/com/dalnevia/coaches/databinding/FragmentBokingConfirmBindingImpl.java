/*
 * Concrete binding for the booking confirmation layout: six views are mapped into a seven-slot
 * array, cast into the parent's constructor and marked dirty. No variables or observed fields
 * exist, so executeBindings only clears the dirty flag that hasPendingBindings reports. Mapping
 * must finish before the casts, and invalidateAll runs last.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;
import com.dalnevia.coaches.ui.custom.SessionTimeView;

public class FragmentBokingConfirmBindingImpl extends FragmentBokingConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Values are array slots: 1 is cast to ScrollView, 2 iconImage, 3 descriptionText, 4
        // sessionTime, 5 titleText, 6 confirmButton.
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.U0, 1);
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.g0, 2);
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.h1, 3);
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.Z0, 4);
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.s0, 5);
        FragmentBokingConfirmBindingImpl.viewIdMap.put(R.id.e0, 6);
    }

    public FragmentBokingConfirmBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 slots: index 0 for the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
             FragmentBokingConfirmBindingImpl.includedLayouts, FragmentBokingConfirmBindingImpl.viewIdMap));
    }

    public FragmentBokingConfirmBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are read in parameter order as 6, 2, 5, 1, 4, 3; a viewIdMap value changed without
        // updating this index makes its cast fail or swaps two text views.
        super(bindingComponent, view, 0, (DalneviaButton) array[6], (AppCompatImageView) array[2], (AppCompatTextView) array[5],
              (ScrollView) array[1], (SessionTimeView) array[4], (AppCompatTextView) array[3]);
        this.rootLayout = (ConstraintLayout)array[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records the binding on
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1 and schedules the first bindings pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Covers both the initial -1 and the 1 set by invalidateAll.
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
        // Called outside the lock, after the flag is set.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so the pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
