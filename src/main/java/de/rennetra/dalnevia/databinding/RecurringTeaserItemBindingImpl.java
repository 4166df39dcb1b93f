package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.RewardsModule;

/**
 * Only the button text is bound, from RewardsModule.getTag(). HUnitDetails is stored but has no
 * effect on the views.
 */
public class RecurringTeaserItemBindingImpl extends RecurringTeaserItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.overlayImage, 3);
        sViewsWithIds.put(R.id.HunitLinear, 4);
        sViewsWithIds.put(R.id.hUint, 5);
        sViewsWithIds.put(R.id.coinImage, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public long mDirtyFlags = -1L;

    public RecurringTeaserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: index 0 is the root, 1 is the tagged button, and 2
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecurringTeaserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all. executeBindings masks with 0x5, so the first pass
                // sets the button text even with no module.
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
    public void setHUnitDetails(@Nullable HUnitDetails HUnitDetails) {
        // This sets no dirty bit and calls no rebind, so changing HUnitDetails alone never
        // refreshes the views.
        this.mHUnitDetails = HUnitDetails;
    }
    @Override
    public void setRewardsModule(@Nullable RewardsModule RewardsModule) {
        this.mRewardsModule = RewardsModule;
        synchronized(this) {
            // Bit 0x1 marks the rewards module as changed, and it is part of the 0x5 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // BR id of the rewards module variable
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock so that a concurrent setter leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String rewardsModuleTag = null;
        RewardsModule rewardsModule = mRewardsModule;

        if ((dirtyFlags & 0x5L) != 0) {
                if (rewardsModule != null) {
                    // A null module leaves the tag null, which clears the button text.
                    rewardsModuleTag = rewardsModule.getTag();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.button, rewardsModuleTag);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setHUnitDetails((HUnitDetails) variable);
        }
        else if (54 == variableId) {
            setRewardsModule((RewardsModule) variable);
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
}
