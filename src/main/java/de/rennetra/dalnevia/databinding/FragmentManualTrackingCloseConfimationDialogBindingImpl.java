/*
 * Binds the manual-tracking close-confirmation dialog layout: a root ConstraintLayout with four
 * TextViews and no bound variables. The view tree is mapped into a five-slot array through
 * viewIdMap and passed to the superclass. A single dirty flag, guarded by the instance lock, is
 * set by invalidateAll and cleared by executeBindings.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentManualTrackingCloseConfimationDialogBindingImpl extends FragmentManualTrackingCloseConfimationDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root and is not
        // listed.
        viewIdMap =
                new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.hint, 2);
        viewIdMap.put(R.id.quit, 3);
        viewIdMap.put(R.id.stay, 4);
    }

    public long dirtyFlags = -1;

    public FragmentManualTrackingCloseConfimationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four mapped views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public FragmentManualTrackingCloseConfimationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order, so hint from slot 2 goes first
        // and the root from slot 0 second.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and queues a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1, so the binding reads as pending until executeBindings() first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the dirty flags; this layout has no variables to bind.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
