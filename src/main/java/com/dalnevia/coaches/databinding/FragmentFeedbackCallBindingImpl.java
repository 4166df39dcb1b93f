/*
 * Concrete FragmentFeedbackCallBinding that maps the feedback-call layout's views into a 12-slot
 * array and passes them to the base constructor. Eleven ids fill slots 1 to 11, and the root
 * ConstraintLayout stays in slot 0 in this class's own field. No variables or observable fields
 * are bound. The dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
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

public class FragmentFeedbackCallBindingImpl extends FragmentFeedbackCallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // With the root in slot 0, eleven ids give the 12 passed to mapBindings; the count and
        // this table must change together.
        viewIdToIndex.put(R.id.i1, 1);
        viewIdToIndex.put(R.id.U0, 2);
        viewIdToIndex.put(R.id.h1, 3);
        viewIdToIndex.put(R.id.c1, 4);
        viewIdToIndex.put(R.id.P0, 5);
        viewIdToIndex.put(R.id.D0, 6);
        viewIdToIndex.put(R.id.B0, 7);
        viewIdToIndex.put(R.id.A0, 8);
        viewIdToIndex.put(R.id.z0, 9);
        viewIdToIndex.put(R.id.i, 10);
        viewIdToIndex.put(R.id.T, 11);
    }

    /**
     * -1L sets every bit so the binding starts out pending.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentFeedbackCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    public FragmentFeedbackCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 11 feed the guidelines, slot 9 the button, slot 2 the scroll view and slot
        // 1 the toolbar. If this list and the id table fall out of step, a mismatched type throws
        // ClassCastException. Between views of the same type, such as the three text views in
        // slots 3, 4 and 6, the views are swapped silently instead.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.dalnevia.coaches.ui.custom.RateView) bindings[5]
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
        // Nothing is written to views; the flag is only cleared under the lock.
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
