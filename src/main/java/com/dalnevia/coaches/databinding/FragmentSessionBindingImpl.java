/*
 * Builds the appointment-screen binding from an inflated root. mapBindings walks the view tree
 * once and puts each view whose id is in sViewsWithIds into its numbered slot. The private
 * constructor then hands slots 1 to 14 to the parent's fields. The dirty-flag methods follow the
 * usual pending-bind cycle, but executeBindings has nothing to bind, so a rebind only clears the
 * flag.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevia.coaches.R;

/** FragmentSessionBinding with no variables: the views are looked up by id, slot 0 is the root. */
public class FragmentSessionBindingImpl extends FragmentSessionBinding {
    /**
     * Maps view ids to slot numbers, and each number must equal the position the private
     * constructor reads. Example: R.id.join_btn maps to 14, and bindings[14] is cast to
     * DalneviaButton and becomes joinBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.avatar_iv, 4);
        sViewsWithIds.put(R.id.secondary_text, 5);
        sViewsWithIds.put(R.id.footer_text, 6);
        sViewsWithIds.put(R.id.languages_flex_box, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.session_time_view, 9);
        sViewsWithIds.put(R.id.focus_area_title_tv, 10);
        sViewsWithIds.put(R.id.area_tags_chip_group, 11);
        sViewsWithIds.put(R.id.notes_title_tv, 12);
        sViewsWithIds.put(R.id.notes_tv, 13);
        sViewsWithIds.put(R.id.join_btn, 14);
    }
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen ids, one more than the highest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 14 are cast in field order. Slot 0, the root, is cast to ConstraintLayout, so
        // a different root type would throw ClassCastException before its layout tag is cleared.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.ScrollView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.google.android.flexbox.FlexboxLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (com.dalnevia.coaches.ui.custom.SessionTimeView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (com.google.android.material.chip.ChipGroup) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[14]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root, so binding the same view again returns this instance
        // rather than a new one.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit. The lock keeps writes consistent with hasPendingBindings and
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and binds nothing. hasPendingBindings stays false until invalidateAll
        // runs again.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
