/*
 * Binding for a session-slot row whose layout declares no variables. The constructor maps the
 * single checked text view, tags the root and marks the binding dirty. Each binding pass only
 * clears the dirty flag, because nothing is bound.
 */
package com.dalnevia.coaches.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;

/** ItemSessionSlotBinding with no variables: the checked text view is the whole layout. */
public class ItemSessionSlotBindingImpl extends ItemSessionSlotBinding {
    /**
     * Dirty bits, read and written under the instance lock. It starts with every bit set, so
     * bindings count as pending even before invalidateAll sets bit 0x1; executeBindings resets it
     * to zero.
     */
    private long mDirtyFlags = -1L;

    public ItemSessionSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps exactly one view (index 0, the checked text view) with no include or id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSessionSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckedTextView) bindings[0]);
        this.slotText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
