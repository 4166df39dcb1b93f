/*
 * Concrete binding for the success layout: setters record a changed bit in mDirtyFlags and request
 * a rebind, and executeBindings later consumes those bits. It sets titleView's text and the
 * visibility of contentLayout and noDataView. The title comes from the product and falls back to
 * the marketplace item when the product or its title is null. Visibility follows the inherited
 * mIsEmailVisible field.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class MarketPlaceCheckoutSuccessFragmentBindingImpl extends MarketPlaceCheckoutSuccessFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 4 to 9. Slots 0 to 3 hold rootLayout, contentLayout, titleView and
        // noDataView, which are the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemSuccessImage, 4);
        sViewsWithIds.put(R.id.confirmationTitle, 5);
        sViewsWithIds.put(R.id.confirmationSubTitle, 6);
        sViewsWithIds.put(R.id.confirmationPurchaseText, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.subtractText, 9);
    }

    public MarketPlaceCheckoutSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, matching the slots 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MarketPlaceCheckoutSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast positionally to the base constructor's parameters, so their order here
        // must match that signature. A local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (de.rennetra.dalnevia.views.noData.NoDataView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.noDataView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit in this class, and both update masks, 0xd and
                // 0xa, include it.
                mDirtyFlags = 0x8L;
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
    public void setMarketProducts(@Nullable de.rennetra.dalnevia.marketplace.model.MarketProducts MarketProducts) {
        this.mMarketProducts = MarketProducts;
        // The bit is marked under the lock that executeBindings uses, so a change made during a
        // pass triggers another pass instead of being cleared.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setMarketplaceItem(@Nullable de.rennetra.dalnevia.marketplace.model.MarketplaceItem MarketplaceItem) {
        this.mMarketplaceItem = MarketplaceItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Only ids 57 and 58 are recognised; any other id returns false and leaves the binding
     * unchanged. A wrongly typed value for a recognised id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setMarketProducts((de.rennetra.dalnevia.marketplace.model.MarketProducts) variable);
        }
        else if (58 == variableId) {
            setMarketplaceItem((de.rennetra.dalnevia.marketplace.model.MarketplaceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them atomically, so bits marked after this point
        // schedule a separate pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.marketplace.model.MarketProducts marketProducts = mMarketProducts;
        boolean marketitemTitleNull = false;
        java.lang.String marketProductsTitle = null;
        de.rennetra.dalnevia.marketplace.model.MarketplaceItem marketplaceItem = mMarketplaceItem;
        java.lang.String marketplaceItemTitle = null;
        boolean emailValueAsBoolean = false;
        int vISIBLEJavaLangStringNoDataRootLayoutVis = 0;
        java.lang.Boolean isEmailVisible = mIsEmailVisible;
        int noDataRootLayoutVis = 0;
        java.lang.String marketplaceItemTitleJavaLangString = null;

        // 0xd combines 0x1 (products), 0x4 (marketplace item) and 0x8. If marketProducts or its
        // title is null, 0x200 is set and the item title is read below. A non-null title sets
        // 0x100 instead, and the item is not consulted.
        if ((dirtyFlags & 0xdL) != 0L) {
            if (marketProducts != null) {
                marketProductsTitle = marketProducts.getTitle();
            }
            marketitemTitleNull = marketProductsTitle == null;
            if ((dirtyFlags & 0xdL) != 0L) {
                if(marketitemTitleNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0xa tests 0x2 and 0x8. A null mIsEmailVisible unboxes to false, which gives
        // contentLayout VISIBLE and noDataView GONE; true swaps the two.
        if ((dirtyFlags & 0xaL) != 0L) {
            emailValueAsBoolean = ViewDataBinding.safeUnbox(isEmailVisible);
            if ((dirtyFlags & 0xaL) != 0L) {
                if(emailValueAsBoolean) {
                    dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            noDataRootLayoutVis = emailValueAsBoolean  ? android.view.View.VISIBLE : android.view.View.GONE;
            vISIBLEJavaLangStringNoDataRootLayoutVis = emailValueAsBoolean  ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // A missing product title falls back to the marketplace item's title
        if ((dirtyFlags & 0x200L) != 0L) {
            // If the marketplace item is also null, titleView receives null text.
            if (marketplaceItem != null) {
                marketplaceItemTitle = marketplaceItem.getTitle();
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            marketplaceItemTitleJavaLangString = marketitemTitleNull ?  marketplaceItemTitle : marketProductsTitle;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.contentLayout.setVisibility(vISIBLEJavaLangStringNoDataRootLayoutVis);
            this.noDataView.setVisibility(noDataRootLayoutVis);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, marketplaceItemTitleJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
