/*
 * Concrete FragmentFeedbackCoachBinding that fills a 13-slot array from the inflated
 * feedback-coach layout and casts each slot into the base constructor. Twelve ids take slots 1 to
 * 12, and the root ConstraintLayout in slot 0 is held here. No variables or observable fields are
 * bound, so the dirty flag is the only state. invalidateAll raises it and schedules a rebind, and
 * executeBindings lowers it.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;

public class FragmentFeedbackCoachBindingImpl extends FragmentFeedbackCoachBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Twelve ids plus the root in slot 0 give the 13 passed to mapBindings; both must change
        // together.
        viewIdToIndex.put(R.id.i1, 1);
        viewIdToIndex.put(R.id.U0, 2);
        viewIdToIndex.put(R.id.h1, 3);
        viewIdToIndex.put(R.id.c1, 4);
        viewIdToIndex.put(R.id.P0, 5);
        viewIdToIndex.put(R.id.D0, 6);
        viewIdToIndex.put(R.id.B0, 7);
        viewIdToIndex.put(R.id.A0, 8);
        viewIdToIndex.put(R.id.S0, 9);
        viewIdToIndex.put(R.id.z0, 10);
        viewIdToIndex.put(R.id.i, 11);
        viewIdToIndex.put(R.id.T, 12);
    }

    /**
     * -1L sets every bit, so the binding starts out pending.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentFeedbackCoachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
    }

    public FragmentFeedbackCoachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 goes to button and slot 9 to secondaryButton. Both are DalneviaButton, so
        // exchanging the table entries for S0 and z0 would swap the two buttons with no cast
        // failing. The guidelines come from slots 11 and 12, the scroll view from slot 2 and the
        // toolbar from slot 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.dalnevia.coaches.ui.custom.RateView) bindings[5]
                , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[9]
                , (android.widget.ScrollView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }
}
