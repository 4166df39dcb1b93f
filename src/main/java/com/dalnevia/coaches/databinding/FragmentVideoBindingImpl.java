/*
 * Builds the video screen binding from a single tree scan into thirteen slots and casts them all
 * into the parent's fields. Slot 0 is included because the root itself becomes videoFrame. The
 * other slots come from the view ids in sViewsWithIds. There are no variables or observed fields,
 * so the dirty-flag cycle only records whether the empty rebind has run.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevia.coaches.R;

/** FragmentVideoBinding with no variables: the views are looked up by id, slot 0 is the root. */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    /**
     * Twelve ids map to slots 1 to 12; the root needs no entry because it takes slot 0. Example:
     * R.id.fourth_button maps to 12, which is cast to AppCompatImageButton as fourthButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.remote_vide_view, 1);
        sViewsWithIds.put(R.id.coach_avatar_iv, 2);
        sViewsWithIds.put(R.id.waiting_for_label_tv, 3);
        sViewsWithIds.put(R.id.poor_connection_tv, 4);
        sViewsWithIds.put(R.id.preview_card, 5);
        sViewsWithIds.put(R.id.local_video_view, 6);
        sViewsWithIds.put(R.id.local_video_disabled_overlay, 7);
        sViewsWithIds.put(R.id.video_disabled_tv, 8);
        sViewsWithIds.put(R.id.first_button, 9);
        sViewsWithIds.put(R.id.second_button, 10);
        sViewsWithIds.put(R.id.third_button, 11);
        sViewsWithIds.put(R.id.fourth_button, 12);
    }
    /**
     * Every bit is set, so the binding is pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout, so the layout's root must be a FrameLayout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (com.twilio.video.VideoView) bindings[1], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (com.google.android.material.card.MaterialCardView) bindings[5], (com.twilio.video.VideoView) bindings[6], (android.widget.FrameLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatImageButton) bindings[9], (androidx.appcompat.widget.AppCompatImageButton) bindings[10], (androidx.appcompat.widget.AppCompatImageButton) bindings[11], (androidx.appcompat.widget.AppCompatImageButton) bindings[12]);
        // The root, reached through videoFrame, is cleared of its layout tag after the mapper's
        // check. setRootTag then records this binding on it.
        this.videoFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the sole dirty bit. requestRebind leads to executeBindings, which only clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; this only clears the pending state.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
