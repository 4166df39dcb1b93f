/*
 * Binds the market-place detail layout to market products and a loading flag. The constructor maps
 * twelve view slots and calls invalidateAll. setIsLoading and setMarketProducts store their value,
 * mark bit 0x2 or 0x1, notify listeners and request a rebind, and setVariable routes ids 29, 22
 * and 30 to the three setters. executeBindings then takes and clears the flags under the lock. It
 * writes price, caption and title from the products when bit 0x1 or 0x8 is set, and swaps content
 * and no-data visibility when bit 0x2 or 0x8 is set.
 */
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

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.views.noData.NoDataView;

public class MarketPlaceDetailFragmentBindingImpl extends MarketPlaceDetailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 6 to 11, matching the indexes the constructor casts.
        sViewsWithIds.put(R.id.voucherImage, 6);
        sViewsWithIds.put(R.id.marketPlaceDiamondLayout, 7);
        sViewsWithIds.put(R.id.hUnitIcon, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.itemDescription, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }

    public MarketPlaceDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 5 are the views tagged for binding, whose tags are cleared below, and
        // 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MarketPlaceDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (NoDataView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.content.setTag(null);
        this.nodataView.setTag(null);
        this.rootmarketPlaceLayout.setTag(null);
        this.textPrice.setTag(null);
        this.textDiamond.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in both masks that executeBindings tests, 0x9 and 0xa (0x8 & 0x9 = 0x8,
                // 0x8 & 0xa = 0x8), so the first pass fills every bound view. It also replaces the
                // field's all-ones start value.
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
    public void setMarketItem(@Nullable MarketItem MarketItem) {
        this.mMarketItem = MarketItem;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        // Marks only the loading bit, so the next pass updates visibility and leaves the texts
        // alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id matches the one setVariable routes to this setter, so callbacks registered for
        // this property hear of the change.
        notifyPropertyChanged(22);
        // Schedules executeBindings rather than binding at once, so several setter calls made
        // before the pass are applied together.
        super.requestRebind();
    }

    @Override
    public void setMarketProducts(@Nullable MarketProducts MarketProducts) {
        this.mMarketProducts = MarketProducts;
        // Marks only the products bit, so the next pass rewrites the three texts and leaves
        // visibility untouched.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setMarketItem((MarketItem) variable);
        }
        else if (22 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (30 == variableId) {
            setMarketProducts((MarketProducts) variable);
        }
        else {
            // An unknown id reports false, so the caller can tell the variable does not belong to
            // this layout.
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
        // Copy and clear happen in one locked step, so a bit that a setter marks during this pass
        // stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String marketProductsTitle = null;
        MarketProducts marketProducts = this.mMarketProducts;
        int marketProductsPrice = 0;
        String marketProductsPriceJavaLangString = null;
        Boolean isLoading = this.mIsLoading;
        String marketProductsCaption = null;
        boolean isLoadingGetValue = false;
        int contentViewVISIBLEContentViewGONE = 0;
        int nodataViewContentViewGONENodataViewVISIBLE = 0;

        // With null products the price stays 0 and becomes the string "0", while caption and title
        // stay null; clearing the products therefore shows "0" as the price and empties the other
        // two texts. For example, a price of 250 is shown as "250".
        if ((dirtyFlags & 0x9L) != 0) {
                if (marketProducts != null) {
                    // read marketProducts.price
                    marketProductsPrice = marketProducts.getPrice();
                    // read marketProducts.title
                    marketProductsTitle = marketProducts.getTitle();
                    // read marketProducts.caption
                    marketProductsCaption = marketProducts.getCaption();
                }

                // read marketProducts.price as text
                marketProductsPriceJavaLangString = String.valueOf(marketProductsPrice);
        }
        // For example, a null isLoading unboxes to false, giving content VISIBLE and no-data GONE;
        // TRUE swaps them.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isLoading, null counts as false
                isLoadingGetValue = ViewDataBinding.safeUnbox(isLoading);

                if((dirtyFlags & 0xaL) != 0) {
                    if(isLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read isLoading.booleanValue() ? View.GONE : View.VISIBLE
                contentViewVISIBLEContentViewGONE = ((isLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
                // read isLoading.booleanValue() ? View.VISIBLE : View.GONE
                nodataViewContentViewGONENodataViewVISIBLE = ((isLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Guarded by the same mask, so the 0 defaults, which equal View.VISIBLE, are never
        // written.
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.setVisibility(contentViewVISIBLEContentViewGONE);
            this.nodataView.setVisibility(nodataViewContentViewGONENodataViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textPrice, marketProductsPriceJavaLangString);
            TextViewBindingAdapter.setText(this.textDiamond, marketProductsCaption);
            TextViewBindingAdapter.setText(this.titleTextView, marketProductsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
