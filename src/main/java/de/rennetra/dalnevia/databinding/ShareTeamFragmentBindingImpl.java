/*
 * Concrete binding for the share team layout. A constructor maps the inflated tree into an array
 * of views indexed by slot, passes six of them to the superclass, and keeps the root
 * ConstraintLayout. mDirtyFlags, guarded by synchronized(this), tracks pending work: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class ShareTeamFragmentBindingImpl extends ShareTeamFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShareTeamFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots: slot 0 is the root, and slots 1 to 6 come from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ShareTeamFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the static table; for example, changePicture is registered at index
        // 3, so bindings[3] goes to the changePicture parameter.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[6]);
        // Starting with all bits set makes hasPendingBindings report pending work until executeBindings clears it.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag tags the root view for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the flags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.teamImage, 2);
        sViewsWithIds.put(R.id.changePicture, 3);
        sViewsWithIds.put(R.id.createTeamHint, 4);
        sViewsWithIds.put(R.id.shareTeam, 5);
        sViewsWithIds.put(R.id.toDetailPage, 6);
    }

    /**
     * Resets the flag to one pending bit and then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, i.e. from construction or invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags to 0 is the whole binding pass; afterwards hasPendingBindings
            // returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }
}
