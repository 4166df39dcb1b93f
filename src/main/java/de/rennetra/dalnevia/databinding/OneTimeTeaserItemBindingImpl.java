/*
 * Connects the one-time teaser item layout to a RewardsModule. The constructor maps the inflated
 * views into an eight-slot array, passes them to the superclass and marks every binding dirty.
 * Setters record each changed variable as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and copies the module's tag into the action
 * button's text. Every read or write of mDirtyFlags happens inside synchronized(this), so setters
 * and the rebind never interleave on the flags.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class OneTimeTeaserItemBindingImpl extends OneTimeTeaserItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root container and the action button, are not listed here; the
        // constructor clears the tags on those two views after the superclass has received them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.HunitLinear, 4);
        sViewsWithIds.put(R.id.hUint, 5);
        sViewsWithIds.put(R.id.coinImage, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.overlayImage, 3);
    }

    // Bit set of bindings that still have to be evaluated
    public long mDirtyFlags = -1L;

    public OneTimeTeaserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7, matching the indexes the other constructor casts from
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OneTimeTeaserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.container.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass; executeBindings tests it together with the
                // rewardsModule bit 0x2 through the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x4 left by the constructor before
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRewardsModule(@Nullable de.rennetra.dalnevia.rewards.model.RewardsModule RewardsModule) {
        this.rewardsModule = RewardsModule;
        synchronized(this) {
            // For example, flags of 0 become 0x2; since 0x2 & 0x6 is nonzero, the next
            // executeBindings rewrites the button text.
            mDirtyFlags |= 0x2L;
        }
        // 48 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setHUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails HUnitDetails) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this value.
        this.hUnitDetails = HUnitDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 48 or 47. A value of the wrong type for either id
        // fails the cast with ClassCastException.
        if (48 == variableId) {
            setRewardsModule((de.rennetra.dalnevia.rewards.model.RewardsModule) variable);
        }
        else if (47 == variableId) {
            setHUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and
        // reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a setter that runs afterwards
            // leaves fresh bits for the next pass rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardsModuleTag = null;
        de.rennetra.dalnevia.rewards.model.RewardsModule rewardsModule = this.rewardsModule;

        if ((dirtyFlags & 0x6L) != 0) {


                // When the module is null, the tag stays null and null is passed on as the button
                // text.
                if (rewardsModule != null) {
                    // read rewardsModule.tag
                    rewardsModuleTag = rewardsModule.getTag();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, rewardsModuleTag);
        }
    }

}
