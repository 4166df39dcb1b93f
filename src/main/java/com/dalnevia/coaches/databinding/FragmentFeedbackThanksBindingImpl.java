/*
 * Binds a constraint-layout screen with six id-tagged child views to the typed fields of its
 * parent binding class. mapBindings walks the inflated tree and puts each view whose id appears in
 * the static table into the matching array slot, with the root in slot 0. The constructor then
 * casts the slots in the parent's parameter order. With no variables or observed fields, the dirty
 * flag only records whether a rebind is pending.
 */
package com.dalnevia.coaches.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.coaches.R;

public class FragmentFeedbackThanksBindingImpl extends FragmentFeedbackThanksBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With the root in slot 0 and values 1 to 6, the array needs the 7 entries passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g0, 1);
        sViewsWithIds.put(R.id.h1, 2);
        sViewsWithIds.put(R.id.c1, 3);
        sViewsWithIds.put(R.id.W, 4);
        sViewsWithIds.put(R.id.i, 5);
        sViewsWithIds.put(R.id.T, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which still
     * reads as pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFeedbackThanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentFeedbackThanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the view in slot 0 after mapping; setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Schedules executeBindings to run later rather than calling it now.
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
