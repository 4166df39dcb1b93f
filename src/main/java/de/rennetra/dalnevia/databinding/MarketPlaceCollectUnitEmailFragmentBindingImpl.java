/*
 * Drives the collect-email layout from its single loading flag. The constructor maps the view tree
 * into eight slots, passes them to the superclass in its parameter order and calls invalidateAll.
 * executeBindings then takes and clears the dirty bits under the lock. When bit 0x1 or 0x2 is set,
 * it shows either the content or both the progress bar and the no-data view.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class MarketPlaceCollectUnitEmailFragmentBindingImpl extends MarketPlaceCollectUnitEmailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views get slots 4 to 7; these numbers must agree with the indexes the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.S3, 4);
        sViewsWithIds.put(R.id.Q3, 5);
        sViewsWithIds.put(R.id.R3, 6);
        sViewsWithIds.put(R.id.v6, 7);
    }

    public MarketPlaceCollectUnitEmailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots: 0 to 3 are the views tagged for binding, whose tags are
        // cleared below, and 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MarketPlaceCollectUnitEmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (InputEditText) bindings[7]
            , (NoDataView) bindings[2]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.content.setTag(null);
        this.nodataView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask that executeBindings tests, so the first pass
                // applies every visibility; it also replaces the field's all-ones start value.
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
        // Flags are copied and zeroed in one locked step, so bits that a setter marks during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.mIsLoading;
        boolean isLoadingGetValue = false;
        int contentViewVISIBLEContentViewGONE = 0;
        int progressBarContentViewGONEProgressBarVISIBLE = 0;

        // For example, isLoading TRUE yields content GONE with the progress bar and no-data view
        // VISIBLE; null or FALSE yields the reverse.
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

                // read isLoading.booleanValue() ? View.VISIBLE : View.GONE
                progressBarContentViewGONEProgressBarVISIBLE = ((isLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                // read isLoading.booleanValue() ? View.GONE : View.VISIBLE
                contentViewVISIBLEContentViewGONE = ((isLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Guarded by the same mask so the 0 defaults, which equal View.VISIBLE, are never written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.content.setVisibility(contentViewVISIBLEContentViewGONE);
            this.nodataView.setVisibility(progressBarContentViewGONEProgressBarVISIBLE);
            this.progressBar.setVisibility(progressBarContentViewGONEProgressBarVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
