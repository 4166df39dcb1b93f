/*
 * Concrete binding for the availability layout: views are mapped into a five-slot array, handed to
 * the parent in its parameter order and marked dirty. There are no variables or observed fields,
 * so a rebind only clears the dirty flag. The order matters: mapping first, then the casts, then
 * invalidateAll.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevia.coaches.R;

public class FragmentAvailabilityBindingImpl extends FragmentAvailabilityBinding {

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
        // Values are array slots: 1 is read as the toolbar, 2 as the container, 3 as swipeRefresh
        // and 4 as recyclerView.
        FragmentAvailabilityBindingImpl.viewIdMap.put(R.id.i1, 1);
        FragmentAvailabilityBindingImpl.viewIdMap.put(R.id.L0, 2);
        FragmentAvailabilityBindingImpl.viewIdMap.put(R.id.d1, 3);
        FragmentAvailabilityBindingImpl.viewIdMap.put(R.id.R0, 4);
    }

    public FragmentAvailabilityBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 is the root slot plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
             FragmentAvailabilityBindingImpl.includedLayouts, FragmentAvailabilityBindingImpl.viewIdMap));
    }

    public FragmentAvailabilityBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Parameters run container, recyclerView, swipeRefresh, toolbar, so slots are read as 2,
        // 4, 3, 1; changing a viewIdMap value without updating these indexes breaks the casts.
        super(bindingComponent, view, 0, (LinearLayoutCompat) array[2], (RecyclerView) array[4], (SwipeRefreshLayout) array[3], (Toolbar) array[1]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's binding so lookups from the view find it.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag to 0.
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
        // Called after the lock is released.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so changes are never reported.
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
        // No variables are declared; any id returns false.
        return false;
    }
}
