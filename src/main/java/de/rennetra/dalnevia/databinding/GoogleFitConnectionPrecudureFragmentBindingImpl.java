/*
 * Concrete binding for the Google Fit connection layout: a ConstraintLayout root holding a
 * ComposeView and a ProgressBar, with no bound variables. The view tree is mapped into a
 * three-slot array; slots 1 and 2 go to the superclass fields and slot 0 is kept as rootLayout.
 * One dirty flag under the instance lock tracks whether executeBindings still has to run.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class GoogleFitConnectionPrecudureFragmentBindingImpl extends GoogleFitConnectionPrecudureFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap =
                new android.util.SparseIntArray();
        // R.id.progress maps to slot 2, which the constructor passes as the progressBar argument.
        viewIdMap.put(R.id.compose_view, 1);
        viewIdMap.put(R.id.progress, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public GoogleFitConnectionPrecudureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public GoogleFitConnectionPrecudureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ComposeView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag, after the root's tag was cleared.
        setRootTag(root);
        // Starts the binding dirty and queues a rebind so executeBindings runs at least once.
        invalidateAll();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial value of -1 keeps this reporting pending until executeBindings() runs.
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
        // No observable fields are tracked, so this never requests a rebind.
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
