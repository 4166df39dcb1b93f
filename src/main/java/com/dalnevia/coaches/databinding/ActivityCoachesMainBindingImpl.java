/*
 * Concrete binding for the same layout: it locates the views once, passes them to the abstract
 * parent and tracks one dirty flag. There are no binding variables or observed fields, so a rebind
 * only clears the flag. Construction runs in order: mapBindings fills an array indexed by the
 * viewIdMap values, the second constructor casts those slots, then invalidateAll schedules the
 * first pass.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalnevia.coaches.R;

public class ActivityCoachesMainBindingImpl extends ActivityCoachesMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 holds the root, so
     * these values start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, becomes 1 in invalidateAll and 0 in executeBindings; any nonzero value counts
     * as pending.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        ActivityCoachesMainBindingImpl.viewIdMap.put(R.id.E, 1);
        ActivityCoachesMainBindingImpl.viewIdMap.put(R.id.K0, 2);
    }

    public ActivityCoachesMainBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ActivityCoachesMainBindingImpl.includedLayouts, ActivityCoachesMainBindingImpl.viewIdMap));
    }

    public ActivityCoachesMainBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots must match viewIdMap: the view registered with value 1 is cast to
        // FragmentContainerView and value 2 to ContentLoadingProgressBar, so a changed value makes
        // the cast fail.
        super(bindingComponent, view, 0, (FragmentContainerView) array[1], (ContentLoadingProgressBar) array[2]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Called after the lock is released; requestRebind schedules executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }
}
