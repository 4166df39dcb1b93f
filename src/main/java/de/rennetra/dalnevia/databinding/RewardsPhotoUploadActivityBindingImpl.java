/*
 * Binds the rewards photo upload screen. The constructor finds each view of the inflated layout by
 * id or slot, passes the views to the superclass and schedules a first pass. The only data input
 * is a RewardsModule, and its long title is written into titleText. setRewardsModule and
 * setVariable set a dirty bit and request a rebind, and executeBindings reads and clears the bits
 * under a lock. Bit 0x1 stands for the module and 0x4 for a full invalidation.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class RewardsPhotoUploadActivityBindingImpl extends RewardsPhotoUploadActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(R.id.takePhotoAgainButton, 2);
        viewIdToIndex.put(R.id.submitPhotoButton, 3);
        viewIdToIndex.put(R.id.progress, 4);
        viewIdToIndex.put(R.id.scrollView, 5);
        viewIdToIndex.put(R.id.dataLayout, 6);
        viewIdToIndex.put(R.id.photoImage, 7);
        viewIdToIndex.put(R.id.divider, 8);
        viewIdToIndex.put(R.id.rewardCriteria, 9);
        viewIdToIndex.put(R.id.noDataLayout, 10);
    }

    public RewardsPhotoUploadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10, and 10 is the highest
        // index in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    public RewardsPhotoUploadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (de.rennetra.dalnevia.views.noData.NoDataView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // The root layout and the title text are the two slots without an id entry, and their tags
        // are cleared once mapping is done.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass sets the title even when no module has been
        // supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because 0x4 on its own already passes the 0x5
                // mask in executeBindings.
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
            mDirtyFlags |= 0x1L;
        }
        // 55 is the same variable id that setVariable accepts for the module.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setRewardsModule((de.rennetra.dalnevia.rewards.model.RewardsModule) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false.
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
            // Copies and resets the flags under the lock, so a setter that runs meanwhile sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.rewards.model.RewardsModule rewardsModule = mRewardsModule;
        java.lang.String rewardsModuleLongTitle = null;

        // After only setRewardsModule the flags are 0x1, and 0x1 & 0x5 is nonzero. After
        // invalidateAll they are 0x4, and 0x4 & 0x5 is also nonzero.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null module leaves the title null, and that null is passed on to the text
                // adapter.
                if (rewardsModule != null) {
                    // read rewardsModule.longTitle
                    rewardsModuleLongTitle = rewardsModule.getLongTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardsModuleLongTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
