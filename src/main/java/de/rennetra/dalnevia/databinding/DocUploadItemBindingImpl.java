/*
 * Fills DocUploadItemBinding from a doc_upload_item view and writes a RewardsModule's tag and
 * title into actionButton and titleText. The constructor maps eight slots, casts them into the
 * superclass fields and starts a full rebind. setVariable routes by id to the setters;
 * setRewardsModule stores the module, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears mDirtyFlags and writes both texts when bit 0x1 or the full-rebind bit 0x4
 * is set.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class DocUploadItemBindingImpl extends DocUploadItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 3 to 7 are found by id. Slots 0 to 2 (root, actionButton, titleText) have no entry
        // here and are filled by mapBindings from the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.overlayImage, 4);
        sViewsWithIds.put(R.id.HunitLinear, 5);
        sViewsWithIds.put(R.id.hUint, 6);
        sViewsWithIds.put(R.id.coinImage, 7);
    }

    public DocUploadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 7 as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DocUploadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the three views that were found by tag rather than by id.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind bit; the assignment also drops bit 0x1, which a
                // full pass covers.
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
    public void setUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails UnitDetails) {
        // Stores the value read back by getUnitDetails; it sets no dirty bit and requests no
        // rebind.
        this.mUnitDetails = UnitDetails;
    }

    @Override
    public void setRewardsModule(@Nullable de.rennetra.dalnevia.rewards.model.RewardsModule RewardsModule) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new module.
        this.mRewardsModule = RewardsModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(12, module) calls setRewardsModule and returns true, while an
        // unknown id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
        }
        else if (12 == variableId) {
            setRewardsModule((de.rennetra.dalnevia.rewards.model.RewardsModule) variable);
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
            // Copying and clearing under the lock lets a setter call during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardsModuleTagToString = null;
        de.rennetra.dalnevia.rewards.model.RewardsModule rewardsModule = mRewardsModule;
        java.lang.String rewardsModuleTitle = null;

        // 0x5 is 0x1 | 0x4. After the constructor, flags are 0x4, and 0x4 & 0x5 is nonzero, so the
        // views are written on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null module both strings stay null and are passed on as null.
                if (rewardsModule != null) {
                    // read rewardsModule.tag
                    rewardsModuleTagToString = rewardsModule.getTag();
                    // read rewardsModule.title
                    rewardsModuleTitle = rewardsModule.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both writes share the mask check, so the button and the title always update
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, rewardsModuleTagToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardsModuleTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsModule
        flag 2 (0x4L): null
    flag mapping end*/
}
