/*
 * Wires a layout with a ConstraintLayout root and an included progress_accent layout into the view
 * fields of CreateNewTeamFragmentBinding. The two static tables tell mapBindings which of nine
 * slots each view fills, and the constructor casts those slots into the superclass fields,
 * attaches the included ProgressAccentBinding as a child and schedules a first rebind. Bits in
 * mDirtyFlags record pending work: invalidateAll and onChangeProgressAccent set them, and
 * executeBindings clears them and then runs the child's bindings. No variables are held, so no
 * view content is written here.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class CreateNewTeamFragmentBindingImpl extends CreateNewTeamFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine entries match the nine slots. Slot 0, the root, holds the include tagged
        // "progress_accent", and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"progress_accent"}, new int[] {1}, new int[] {R.layout.progress_accent});
        // Each id fixes the slot a view lands in, and the constructor reads those slots by the
        // same numbers (teamImage is bindings[3]), so changing a number here means changing the
        // matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.teamImage, 3);
        sViewsWithIds.put(R.id.changePicture, 4);
        sViewsWithIds.put(R.id.teamTitle, 5);
        sViewsWithIds.put(R.id.teamDescription, 6);
        sViewsWithIds.put(R.id.create_team_button, 7);
        sViewsWithIds.put(R.id.existingTeamsList, 8);
    }

    public CreateNewTeamFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the nine-slot array that the
        // other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CreateNewTeamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields: the included binding, watched as local field
        // 0 in onFieldChange. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (de.rennetra.dalnevia.databinding.ProgressAccentBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Registering the included binding as a child ties its rebinds to this binding.
        setContainedBinding(this.progressAccent);
        // Only the root view is cleared here, since mapBindings has already read its layout tag.
        this.textCreateNewTeam.setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones starting flags with the single full-rebind
        // bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the full-rebind bit. Plain assignment drops bit 0 as well, which a
                // full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views refresh in the same pass.
        progressAccent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise the answer comes from the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressAccent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched field, the included progress binding; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressAccent((de.rennetra.dalnevia.databinding.ProgressAccentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProgressAccent(de.rennetra.dalnevia.databinding.ProgressAccentBinding progressAccent, int fieldId) {
        // Field id 0 is the change reported for the whole object. It sets bit 0x1 and returns true
        // so a rebind follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets observers in the included layout follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressAccent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change arriving during
            // the pass sets new bits for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressAccent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressAccent
        flag 1 (0x2L): null
    flag mapping end*/
}
