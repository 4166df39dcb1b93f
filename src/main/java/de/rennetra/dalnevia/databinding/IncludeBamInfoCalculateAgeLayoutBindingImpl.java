/*
 * Keeps seven info-box views in step with a BAMInfo model through a two-bit dirty mask. Bit 0x1
 * marks a new model and bit 0x2 marks a full refresh. setBamInfo and invalidateAll set bits under
 * the object lock and request a rebind. executeBindings copies the mask, clears it and, if either
 * bit was set, reads seven values from the model and writes them to the views. The constructor
 * ends in invalidateAll, so the views are written once even if no model is ever set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.rennetra.dalnevia.bam.model.BAMInfo;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;

public class IncludeBamInfoCalculateAgeLayoutBindingImpl extends IncludeBamInfoCalculateAgeLayoutBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no id-only views to collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public IncludeBamInfoCalculateAgeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an eight-slot array. Slot 0 is the ConstraintLayout root and slots 1
        // to 7 hold the seven child views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    public IncludeBamInfoCalculateAgeLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot-to-field mapping: 4 description1View, 1 headerTitleView, 3 title1View, 5
        // stepsImageView, 7 description2View, 6 title2View and 2 userImageView. These indices must
        // match the layout's view order or the casts pick the wrong view. A local field count of 0
        // means nothing observable is tracked.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find each view.
        this.description1View.setTag(null);
        this.headerTitleView.setTag(null);
        this.title1View.setTag(null);
        this.stepsImageView.setTag(null);
        this.description2View.setTag(null);
        this.title2View.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userImageView.setTag(null);
        setRootTag(roots);
        // Forces a first full pass over all seven views, independent of setBamInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, leaving only bit 0x2 set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBamInfo(@Nullable BAMInfo BamInfo) {
        this.mBamInfo = BamInfo;
        synchronized(this) {
            // OR preserves a pending 0x2, so a setBamInfo right after construction yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the id setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are ignored and return false. A non-BAMInfo value with id 1 fails the cast.
        if (1 == variableId) {
            setBamInfo((BAMInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing outside setBamInfo and invalidateAll triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String bindingsInfoBoxTitle1 = null;
        String bindingsInfoBoxTitle2 = null;
        String bindingsInfoBoxHeaderTitle = null;
        String bindingsInfoBoxDescription2 = null;
        String bindingsInfoBoxDescription1 = null;
        int integerBindingsInfoBoxStepsImageResourceID = 0;
        int integerBindingsInfoBoxUserImageResourceID = 0;

        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive mid-update set new bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAMInfo bamInfo = mBamInfo;
        // 0x3 tests both bits. A mask of 0x2 with a null model leaves the five texts null and both
        // image ids 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bamInfo != null) {
                    // read bamInfo.getInfoBoxHeaderTitle()
                    bindingsInfoBoxHeaderTitle = bamInfo.getInfoBoxHeaderTitle();
                    // read bamInfo.getInfoBoxUserImageResourceID()
                    integerBindingsInfoBoxUserImageResourceID = bamInfo.getInfoBoxUserImageResourceID();
                    // read bamInfo.getInfoBoxStepsImageResourceID()
                    integerBindingsInfoBoxStepsImageResourceID = bamInfo.getInfoBoxStepsImageResourceID();
                    // read bamInfo.getInfoBoxTitle2()
                    bindingsInfoBoxTitle2 = bamInfo.getInfoBoxTitle2();
                    // read bamInfo.getInfoBoxDescription2()
                    bindingsInfoBoxDescription2 = bamInfo.getInfoBoxDescription2();
                    // read bamInfo.getInfoBoxDescription1()
                    bindingsInfoBoxDescription1 = bamInfo.getInfoBoxDescription1();
                    // read bamInfo.getInfoBoxTitle1()
                    bindingsInfoBoxTitle1 = bamInfo.getInfoBoxTitle1();
                }
        }
        // The same condition as the read block, so views are written only when the locals were
        // refreshed. A null model sends null texts and id 0 to every view.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.description1View, bindingsInfoBoxDescription1);
                TextViewBindingAdapter.setText(this.headerTitleView, bindingsInfoBoxHeaderTitle);
                TextViewBindingAdapter.setText(this.title1View, bindingsInfoBoxTitle1);
                ImageViewBinderKt.bindImageResourceId(this.stepsImageView, integerBindingsInfoBoxStepsImageResourceID);
                TextViewBindingAdapter.setText(this.description2View, bindingsInfoBoxDescription2);
                TextViewBindingAdapter.setText(this.title2View, bindingsInfoBoxTitle2);
                ImageViewBinderKt.bindImageResourceId(this.userImageView, integerBindingsInfoBoxUserImageResourceID);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bamInfo
        flag 1 (0x2L): null
        flag mapping end*/
}
