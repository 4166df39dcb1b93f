/*
 * Binds the checkout-success screen to a marketplace item and a loading flag through a set of
 * dirty bits. The constructor collects the inflated views into an array, hands them to the
 * superclass and calls invalidateAll, which requests a rebind. During that rebind, executeBindings
 * takes and clears mDirtyFlags under the lock, writes the item title and shows either the content
 * or the no-data view depending on the loading flag. hasPendingBindings stays true until a pass
 * has cleared the flags.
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

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class MarketPlaceCheckoutSuccessV2FragmentBindingImpl extends MarketPlaceCheckoutSuccessV2FragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions each get a fixed slot from 4 to 9 in the
        // array mapBindings fills; the constructor's casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemSuccessImage, 4);
        sViewsWithIds.put(R.id.confirmationTitle, 5);
        sViewsWithIds.put(R.id.confirmationSubTitle, 6);
        sViewsWithIds.put(R.id.confirmationPurchaseText, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.subtractText, 9);
    }

    public MarketPlaceCheckoutSuccessV2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 10 slots: 0 to 3 are the views tagged for binding,
        // whose tags are cleared below, and 4 to 9 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MarketPlaceCheckoutSuccessV2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (NoDataView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.noDataView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks that executeBindings tests, 0x5 and 0x6 (0x4 & 0x5 =
                // 0x4, 0x4 & 0x6 = 0x4), so the first pass rebinds every view. It also replaces
                // the all-ones start value, which Java's field initializer sets before the
                // constructor body runs.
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
        // Copying and zeroing the flags in one locked step means a bit that a setter marks during
        // this pass survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String marketplaceItemTitle = null;
        MarketplaceItem marketplaceItem = this.mMarketplaceItem;
        Boolean isLoading = this.mIsLoading;
        boolean isLoadingGetValue = false;
        int contentVisibility = 0;
        int nodataViewVisibility = 0;

        // Runs on bit 0x1 or the full-refresh bit 0x4. With no item the title stays null and is
        // still written, so an earlier title is cleared rather than kept.
        if ((dirtyFlags & 0x5L) != 0) {
                if (marketplaceItem != null) {
                    // read marketplaceItem.title
                    marketplaceItemTitle = marketplaceItem.getTitle();
                }
        }
        // For example, a null isLoading unboxes to false, giving content VISIBLE and no-data GONE;
        // TRUE gives content GONE and no-data VISIBLE, so only one of the two shows.
        if ((dirtyFlags & 0x6L) != 0) {
                // read isLoading, null counts as false
                isLoadingGetValue = ViewDataBinding.safeUnbox(isLoading);

                if((dirtyFlags & 0x6L) != 0) {
                    if(isLoadingGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                contentVisibility = isLoadingGetValue ? View.GONE : View.VISIBLE;
                nodataViewVisibility = isLoadingGetValue ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the block that computes the values, so the 0 defaults are never
        // written; 0 equals View.VISIBLE and would show both views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.noDataView.setVisibility(nodataViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, marketplaceItemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
