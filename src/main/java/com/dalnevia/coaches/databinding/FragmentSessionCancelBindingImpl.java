/*
 * Fills the cancel-screen binding from one scan of the inflated tree. mapBindings places each view
 * listed in sViewsWithIds into its slot, and the private constructor casts slots 1 to 8 into the
 * parent's fields. With no variables or observed fields, the dirty flag only records whether the
 * single empty rebind has run.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevia.coaches.R;

/** FragmentSessionCancelBinding with no variables: the views are looked up by id, slot 0 is the root. */
public class FragmentSessionCancelBindingImpl extends FragmentSessionCancelBinding {
    /**
     * Slot numbers must match the constructor's reads. For example,
     * R.id.confirm_cancel_session_btn maps to 8, and bindings[8] becomes confirmCancelSessionBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.primary_text, 4);
        sViewsWithIds.put(R.id.secondary_text, 5);
        sViewsWithIds.put(R.id.session_time_view, 6);
        sViewsWithIds.put(R.id.caption_text, 7);
        sViewsWithIds.put(R.id.confirm_cancel_session_btn, 8);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentSessionCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus eight ids, one above the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSessionCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the fields are set, slot 0, the ConstraintLayout root, loses its layout tag; the
        // mapper's check was its only use.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.ScrollView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (com.dalnevia.coaches.ui.custom.SessionTimeView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[8]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root, so binding the same view again returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the single dirty bit. requestRebind schedules executeBindings, which clears it.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}
