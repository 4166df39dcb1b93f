/*
 * Keeps the four biological-age views in step with a BAMInfo model through a two-bit dirty mask.
 * setBamInfo and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings later takes a copy of the mask and clears it. If either bit was set, it reads
 * the title, description and both image ids from the model and writes them to the views. The
 * constructor ends by calling invalidateAll, so the first pass writes every view even before any
 * model is set.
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

public class IncludeBamInfoBiologicalAgeLayoutBindingImpl extends IncludeBamInfoBiologicalAgeLayoutBinding {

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

    public IncludeBamInfoBiologicalAgeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a five-slot array. Slot 0 is the ConstraintLayout root and slots 1 to
        // 4 hold the child views that the next constructor casts.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    public IncludeBamInfoBiologicalAgeLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is not parameter order: slot 3 becomes descriptionView, 4 poweredByImageView,
        // 2 titleView and 1 titleImageView. Changing the layout's view order without these indices
        // would cast the wrong view. A local field count of 0 means no observable is watched.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to find each view.
        this.descriptionView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poweredByImageView.setTag(null);
        this.titleView.setTag(null);
        this.titleImageView.setTag(null);
        setRootTag(roots);
        // Marks everything dirty, so the first executeBindings writes all views even if setBamInfo
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with only the invalidate-all bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change from setBamInfo or invalidateAll that executeBindings has
            // not yet consumed.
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
            // OR keeps a pending invalidate-all bit, so right after construction the mask goes
            // from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the id setVariable routes to this setter, so observers of the bamInfo property
        // are notified.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false. A non-BAMInfo value with id
        // 1 fails the cast.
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
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int integerBindingsTitleImageResourceID = 0;
        int integerBindingsPoweredByImageResourceID = 0;
        String bindingsTitle1 = null;
        String bindingsDescription1 = null;

        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setBamInfo that arrives
            // during the view writes sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAMInfo bamInfo = mBamInfo;
        // 0x3 tests both the model bit and the invalidate-all bit. For a mask of 0x2 with a null
        // model, the locals stay null and 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bamInfo != null) {
                    // read bamInfo.title1
                    bindingsTitle1 = bamInfo.getTitle1();
                    // read bamInfo.description1
                    bindingsDescription1 = bamInfo.getDescription1();
                    // read bamInfo.titleImageResourceID
                    integerBindingsTitleImageResourceID = bamInfo.getTitleImageResourceID();
                    // read bamInfo.poweredByImageResourceID
                    integerBindingsPoweredByImageResourceID = bamInfo.getPoweredByImageResourceID();
                }
        }
        // With a null bamInfo the views receive null texts and image resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionView, bindingsDescription1);
                ImageViewBinderKt.bindImageResourceId(this.poweredByImageView, integerBindingsPoweredByImageResourceID);
                TextViewBindingAdapter.setText(this.titleView, bindingsTitle1);
                ImageViewBinderKt.bindImageResourceId(this.titleImageView, integerBindingsTitleImageResourceID);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bamInfo
        flag 1 (0x2L): null
        flag mapping end*/
}
