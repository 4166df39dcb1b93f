/*
 * Builds the canceled-screen binding from one tree scan into five slots: the root at 0 and four
 * views. The constructor casts slots 1 to 4 into the parent's fields. Rebinding binds nothing, so
 * the dirty flag only tracks whether it has run since the last invalidateAll.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevia.coaches.R;

/** FragmentSessionCanceledBinding with no variables: the views are looked up by id, slot 0 is the root. */
public class FragmentSessionCanceledBindingImpl extends FragmentSessionCanceledBinding {
    /**
     * Example: R.id.got_it_btn maps to 4, and bindings[4] is cast to DalneviaButton as gotItBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_iv, 1);
        sViewsWithIds.put(R.id.primary_text, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
        sViewsWithIds.put(R.id.got_it_btn, 4);
    }
    /**
     * Every bit is set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentSessionCanceledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must exceed the highest slot, 4, or that slot would fall outside the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSessionCanceledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Once the fields are set, the root in slot 0 is cleared of the layout tag the mapper
        // checked.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[4]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit. The lock keeps it consistent with hasPendingBindings and
        // executeBindings.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag; there is nothing else to bind.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
