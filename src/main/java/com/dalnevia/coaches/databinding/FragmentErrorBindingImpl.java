/*
 * Concrete FragmentErrorBinding that pulls the error layout's views out of an inflated tree. The
 * static id table gives five ids a slot each, and mapBindings fills a 6-slot array. The array
 * constructor casts the slots into the base constructor and keeps the root ConstraintLayout from
 * slot 0. No variables are bound, so its only state is a dirty flag that invalidateAll sets to 1
 * and executeBindings clears.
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

public class FragmentErrorBindingImpl extends FragmentErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Slots 1 to 5 are used and slot 0 is the root, hence the array size of 6 passed to
        // mapBindings.
        viewIdToIndex.put(R.id.i1, 1);
        viewIdToIndex.put(R.id.g0, 2);
        viewIdToIndex.put(R.id.h1, 3);
        viewIdToIndex.put(R.id.c1, 4);
        viewIdToIndex.put(R.id.j1, 5);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from the start.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    public FragmentErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 2 becomes imageView, slot 4 titleText,
        // slot 3 messageText, slot 1 toolbar and slot 5 button. Swapping the two text ids in the
        // table would swap those views without any cast failing.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which ends in executeBindings clearing
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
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
