/*
 * Maps six id-tagged views and the root into a seven-slot array and hands them to its parent in
 * constructor order. The id table fixes the slot numbers, and slot number and parameter position
 * differ: the parent's first two buttons come from slots 6 and 4, and the third from slot 5. The
 * single dirty bit is set at construction and by invalidateAll, and cleared by executeBindings.
 * executeBindings binds no data because no variables or observed fields exist.
 */
package com.dalnevia.coaches.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.coaches.R;

public class FragmentIssueApiBindingImpl extends FragmentIssueApiBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot; the highest value, 6, plus the root's slot 0 gives
        // the 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g0, 1);
        sViewsWithIds.put(R.id.h1, 2);
        sViewsWithIds.put(R.id.c1, 3);
        sViewsWithIds.put(R.id.F, 4);
        sViewsWithIds.put(R.id.j1, 5);
        sViewsWithIds.put(R.id.o, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentIssueApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array; a view not found in the tree leaves its slot null,
        // and the cast passes that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentIssueApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three of these casts share the DalneviaButton type, so swapping slot indices compiles but
        // wires the wrong button.
        super(bindingComponent, root, 0
            , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[6]
            , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the fields and root tag are in place before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
