/*
 * Concrete binding for the large weekly-progress item. The constructor maps the layout into an
 * eight-slot array, passes the slots to the parent in its parameter order and schedules a first
 * rebind. Setting the RewardsModule marks a dirty bit and requests a rebind, and executeBindings
 * then copies the module's tag into the button text. setVariable routes numeric variable ids to
 * the two setters, and mDirtyFlags, guarded by synchronized(this), tells executeBindings what
 * changed.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

public class WeeklyProgressItemLargeBindingImpl extends WeeklyProgressItemLargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 come from ids; slot 0 is the root layout and slot 1 the button, which have
        // no entry here and are the two views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.overlayImage, 3);
        sViewsWithIds.put(R.id.HunitLinear, 4);
        sViewsWithIds.put(R.id.hUint, 5);
        sViewsWithIds.put(R.id.coinImage, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public WeeklyProgressItemLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root, the button and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WeeklyProgressItemLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[4], the
        // HunitLinear view, goes first, and bindings[7], the title, goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; executeBindings tests the mask 0x6, so this bit alone
                // forces the button text to be set from the current module.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRewardsModule(@Nullable de.rennetra.dalnevia.rewards.model.RewardsModule RewardsModule) {
        this.mRewardsModule = RewardsModule;
        synchronized(this) {
            // Bit 0x2 records that rewardsModule changed; it is set under the lock so the
            // read-and-clear in executeBindings cannot drop it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 68 before the rebind is queued.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails HUnitDetails) {
        this.mHUnitDetails = HUnitDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 68 or 69 returns false, telling the caller the variable does not
        // belong to this layout.
        if (68 == variableId) {
            setRewardsModule((de.rennetra.dalnevia.rewards.model.RewardsModule) variable);
        }
        else if (69 == variableId) {
            setHUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a setter called during the view updates sets a fresh
        // bit and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardsModuleTag = null;
        de.rennetra.dalnevia.rewards.model.RewardsModule rewardsModule = mRewardsModule;

        // 0x6 covers both the setter bit 0x2 and the invalidate bit 0x4. Example: after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so the tag is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null module leaves rewardsModuleTag null, so the button text is still set,
                // from null, rather than skipped.
                if (rewardsModule != null) {
                    // read rewardsModule.tag
                    rewardsModuleTag = rewardsModule.getTag();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter skips the write when the new text matches what the button already shows.
            TextViewBindingAdapter.setText(this.button, rewardsModuleTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): rewardsModule
    flag mapping end*/
}
