/*
 * Fills DocUploadItemLargeBinding from a doc_upload_item_large view and writes a RewardsModule's
 * tag into actionButton. The constructor maps eight slots, casts them into the superclass fields
 * and starts a full rebind. setVariable dispatches ids 13 and 14 to the setters; setRewardsModule
 * sets dirty bit 0x2 and requests a rebind. executeBindings takes and clears mDirtyFlags and
 * writes the button text when bit 0x2 or the full-rebind bit 0x4 is set.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class DocUploadItemLargeBindingImpl extends DocUploadItemLargeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        // Slots 2 to 7 are found by id, including the title view in slot 7. Slots 0 and 1 (root
        // and actionButton) are filled by mapBindings from the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.overlayImage, 3);
        sViewsWithIds.put(R.id.HunitLinear, 4);
        sViewsWithIds.put(R.id.hUint, 5);
        sViewsWithIds.put(R.id.coinImage, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public DocUploadItemLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DocUploadItemLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is watched, so onFieldChange always returns false.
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
        // Clears the tags only on the two views that were found by tag.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind bit; assigning it also drops bit 0x2.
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
        // Assigned before the bit is set, so the pass that follows reads the new module.
        this.mRewardsModule = RewardsModule;
        synchronized(this) {
            // This class uses bit 1 (0x2) for the module, while DocUploadItemBindingImpl uses bit
            // 0 for its module.
            mDirtyFlags |= 0x2L;
        }
        // 13 is the id that setVariable sends to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails UnitDetails) {
        // Stores the value for getUnitDetails; it sets no bit and requests no rebind.
        this.mUnitDetails = UnitDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(14, details) calls setUnitDetails and returns true, while any id
        // other than 13 or 14 returns false. A wrongly typed value fails at the cast.
        if (13 == variableId) {
            setRewardsModule((de.rennetra.dalnevia.rewards.model.RewardsModule) variable);
        }
        else if (14 == variableId) {
            setUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter call during the pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.rewards.model.RewardsModule rewardsModule = mRewardsModule;
        java.lang.String rewardsModuleTagToString = null;

        // 0x6 is 0x2 | 0x4. The first pass after the constructor has flags 0x4, so the button is
        // written then, and later only after setRewardsModule.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null module leaves the string null, and null is what the button receives.
                if (rewardsModule != null) {
                    // read rewardsModule.tag
                    rewardsModuleTagToString = rewardsModule.getTag();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, rewardsModuleTagToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): rewardsModule
        flag 2 (0x4L): null
    flag mapping end*/
}
