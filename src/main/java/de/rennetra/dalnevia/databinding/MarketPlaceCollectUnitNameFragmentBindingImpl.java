/*
 * Binds the collect-name layout to its loading flag. The constructor collects eight view slots
 * with mapBindings, hands them to the superclass and calls invalidateAll. The resulting
 * executeBindings pass takes and clears the dirty bits under the lock. When bit 0x1 or 0x2 is set,
 * it makes either the content or the no-data view visible, never both.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class MarketPlaceCollectUnitNameFragmentBindingImpl extends MarketPlaceCollectUnitNameFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views occupy slots 3 to 7, and these numbers must match the indexes the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.S3, 3);
        sViewsWithIds.put(R.id.Q3, 4);
        sViewsWithIds.put(R.id.R3, 5);
        sViewsWithIds.put(R.id.O7, 6);
        sViewsWithIds.put(R.id.ta, 7);
    }

    public MarketPlaceCollectUnitNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: 0 to 2 are the tagged root, content and no-data views, whose tags
        // are cleared below, and 3 to 7 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MarketPlaceCollectUnitNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (InputEditText) bindings[6]
            , (InputEditText) bindings[7]
            , (NoDataView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.content.setTag(null);
        this.nodataView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after the field assignments because the rebind it schedules writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value, which Java sets before this
                // constructor's body runs, with 0x2. That bit lies inside the 0x3 mask, so the
                // first pass is a full one.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps any bit that a setter marks during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.mIsLoading;
        boolean isLoadingGetValue = false;
        int contentViewVISIBLEContentViewGONE = 0;
        int nodataViewContentViewGONENodataViewVISIBLE = 0;

        // For example, a null isLoading unboxes to false, so content is VISIBLE and the no-data
        // view GONE; TRUE swaps them.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isLoading, null counts as false
                isLoadingGetValue = ViewDataBinding.safeUnbox(isLoading);

                if((dirtyFlags & 0x3L) != 0) {
                    if(isLoadingGetValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read isLoading.booleanValue() ? View.GONE : View.VISIBLE
                contentViewVISIBLEContentViewGONE = ((isLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
                // read isLoading.booleanValue() ? View.VISIBLE : View.GONE
                nodataViewContentViewGONENodataViewVISIBLE = ((isLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Same guard as above, so the 0 defaults, equal to View.VISIBLE, never reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.content.setVisibility(contentViewVISIBLEContentViewGONE);
            this.nodataView.setVisibility(nodataViewContentViewGONENodataViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
