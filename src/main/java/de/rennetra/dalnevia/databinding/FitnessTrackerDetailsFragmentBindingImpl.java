/*
 * Concrete binding for the fitness tracker details layout: it finds the root, toolbar and compose
 * view in the inflated tree, hands the last two to the parent and tracks whether a rebind is
 * pending. The two-argument constructor has mapBindings fill an array from sViewsWithIds, then
 * delegates to the array constructor. dirtyFlags is read and written only under the instance lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FitnessTrackerDetailsFragmentBindingImpl extends FitnessTrackerDetailsFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    // Non-zero while bindings are pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FitnessTrackerDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the toolbar at 1 and the compose view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    public FitnessTrackerDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects composeView before toolbar, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0, (ComposeView) bindings[2], (Toolbar) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the root layout's tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so 1 keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without keeping the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass; no view is changed here.
            dirtyFlags = 0;
        }
    }
}
