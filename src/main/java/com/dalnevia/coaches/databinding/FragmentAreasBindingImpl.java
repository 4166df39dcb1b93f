/*
 * Concrete binding for the areas layout: the views are mapped into a five-slot array, cast into
 * the parent's fields and marked dirty. With no variables or observed fields, executeBindings only
 * clears the flag, and hasPendingBindings reports that flag.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.coaches.R;
import com.dalnevia.coaches.ui.custom.DalneviaButton;

public class FragmentAreasBindingImpl extends FragmentAreasBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Values 1 to 4 are array slots; the constructor reads slot 1 as the toolbar, 2 as the
        // RecyclerView, 3 as firstButton and 4 as secondButton.
        viewIdMap = new SparseIntArray();
        FragmentAreasBindingImpl.viewIdMap.put(R.id.i1, 1);
        FragmentAreasBindingImpl.viewIdMap.put(R.id.Q0, 2);
        FragmentAreasBindingImpl.viewIdMap.put(R.id.V0, 3);
        FragmentAreasBindingImpl.viewIdMap.put(R.id.a1, 4);
    }

    public FragmentAreasBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 slots: index 0 for the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
             FragmentAreasBindingImpl.includedLayouts, FragmentAreasBindingImpl.viewIdMap));
    }

    public FragmentAreasBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Parameter order differs from slot order: recyclerView is slot 2, firstButton 3,
        // secondButton 4, and the toolbar, last in the list, is slot 1.
        super(bindingComponent, view, 0, (RecyclerView) array[2], (DalneviaButton) array[3], (DalneviaButton) array[4], (Toolbar) array[1]);
        this.rootLayout = (ConstraintLayout)array[0];
        // The root's plain tag is cleared after mapping; the binding itself is then attached by
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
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
        // Runs outside the synchronized block, after the flag is set.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
