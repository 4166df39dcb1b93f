/*
 * Concrete binding for the checkout layout that records which inputs changed in a bit set,
 * mDirtyFlags, and pushes text and visibility into the views in executeBindings. Each setter
 * stores its value, marks its bit under the object's lock and requests a rebind, while
 * invalidateAll marks a single bit that every update block tests. executeBindings takes and clears
 * the bits, derives title and price text with a fallback from the product to the marketplace item,
 * and derives the visibility of three views from mIsEmailVisible. setVariable routes numeric
 * variable ids to the setters.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class MarketPlaceCheckoutFragmentBindingImpl extends MarketPlaceCheckoutFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 23 of the bindings array; slots 0 to 5 hold the views that
        // are not in this map. The constructor's positional casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkoutConfirmationTitle, 6);
        sViewsWithIds.put(R.id.hUnitLayout, 7);
        sViewsWithIds.put(R.id.hUnitIcon, 8);
        sViewsWithIds.put(R.id.payoutLayout, 9);
        sViewsWithIds.put(R.id.checkoutPurchaseNameLabel, 10);
        sViewsWithIds.put(R.id.checkoutPurchaseName, 11);
        sViewsWithIds.put(R.id.checkoutPurchaseIBANLabel, 12);
        sViewsWithIds.put(R.id.checkoutPurchaseIBAN, 13);
        sViewsWithIds.put(R.id.checkoutPurchaseZipCodeLabel, 14);
        sViewsWithIds.put(R.id.checkoutPurchaseZipCode, 15);
        sViewsWithIds.put(R.id.checkoutPurchaseEmailText, 16);
        sViewsWithIds.put(R.id.checkoutPurchaseEmail, 17);
        sViewsWithIds.put(R.id.checkoutPurchaseEmailAlert, 18);
        sViewsWithIds.put(R.id.checkoutPurchaseAddValidEmail, 19);
        sViewsWithIds.put(R.id.btnConfirm, 20);
        sViewsWithIds.put(R.id.updateEmailText, 21);
        sViewsWithIds.put(R.id.btnUpdateEmail, 22);
        sViewsWithIds.put(R.id.voucherNoteApple, 23);
    }

    public MarketPlaceCheckoutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one slot for each index 0 to 23 that the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MarketPlaceCheckoutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings slot is cast to the type of the parameter at that position, so changing a
        // slot number here or in sViewsWithIds hands a different view to that parameter. The 0
        // passed as the local field count means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (de.rennetra.dalnevia.views.noData.NoDataView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags on the six views in slots 0 to 5, which were not located through
        // sViewsWithIds. It then tags the root and schedules a full first bind.
        this.titleView.setTag(null);
        this.unitLayout.setTag(null);
        this.noDataView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x10 alone is enough, because both update masks in
        // executeBindings, 0x15 and 0x18, include it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter or invalidateAll has marked a bit that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMarketProducts(@Nullable de.rennetra.dalnevia.marketplace.model.MarketProducts MarketProducts) {
        this.mMarketProducts = MarketProducts;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMarketItem(@Nullable de.rennetra.dalnevia.marketplace.model.MarketItem MarketItem) {
        this.mMarketItem = MarketItem;
    }

    @Override
    public void setMarketplaceItem(@Nullable de.rennetra.dalnevia.marketplace.model.MarketplaceItem MarketplaceItem) {
        this.mMarketplaceItem = MarketplaceItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Marks 0x8, which together with 0x10 forms the visibility mask 0x18 tested in
     * executeBindings.
     */
    public void setIsEmailVisible(@Nullable java.lang.Boolean IsEmailVisible) {
        this.mIsEmailVisible = IsEmailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 4, 3 and 35, so the caller can tell the variable does
     * not belong to this layout. A value of the wrong type for a matched id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMarketProducts((de.rennetra.dalnevia.marketplace.model.MarketProducts) variable);
        }
        else if (3 == variableId) {
            setMarketItem((de.rennetra.dalnevia.marketplace.model.MarketItem) variable);
        }
        else if (35 == variableId) {
            setMarketplaceItem((de.rennetra.dalnevia.marketplace.model.MarketplaceItem) variable);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, then copies the fields
        // into locals so the whole pass works on one consistent set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.marketplace.model.MarketProducts marketProducts = mMarketProducts;
        int marketProductsPrice = 0;
        java.lang.String marketProductsTitle = null;
        boolean marketitemTitleNull = false;
        de.rennetra.dalnevia.marketplace.model.MarketplaceItem marketplaceItem = mMarketplaceItem;
        java.lang.String marketProductsPriceJavaLangString = null;
        java.lang.String marketplaceItemTitle = null;
        java.lang.String marketplaceItemTitleJavaLangString = null;
        java.lang.Integer marketplaceItemPrice = null;
        java.lang.String marketplaceItemPriceJavaLangString = null;
        boolean marketProductsPriceZero = false;
        java.lang.String marketItemPriceJavaLangString = null;
        boolean emailValueAsBoolean = false;
        int noDataFrontLayoutVis = 0;
        java.lang.Boolean isEmailVisible = mIsEmailVisible;
        int vISIBLEJavaLangStringNoDataFrontLayoutVis = 0;

        // 0x15 combines 0x1 (products), 0x4 (marketplace item) and 0x10 (full invalidate). A null
        // marketProducts leaves the title null and the price 0, so both fall back below. The price
        // is compared as text: a price of 0 becomes "0" and matches, while 5 becomes "5" and keeps
        // the product's own price.
        if ((dirtyFlags & 0x15L) != 0L) {
            if (marketProducts != null) {
                marketProductsTitle = marketProducts.getTitle();
                marketProductsPrice = marketProducts.getPrice();
            }
            marketitemTitleNull = marketProductsTitle == null;
            marketItemPriceJavaLangString = java.lang.String.valueOf(marketProductsPrice);
            if ((dirtyFlags & 0x15L) != 0L) {
                if(marketitemTitleNull) {
                    // 0x100 and 0x400 are set only inside this pass, and they select which
                    // marketplace item values are read further down.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (marketItemPriceJavaLangString != null){
                marketProductsPriceZero = marketItemPriceJavaLangString.equals("0");
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if(marketProductsPriceZero) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x18 combines 0x8 (email visibility) and 0x10. safeUnbox turns a null Boolean into
        // false, so with no value unitLayout is shown and noDataView and progressBar are hidden;
        // true reverses this.
        if ((dirtyFlags & 0x18L) != 0L) {
            emailValueAsBoolean = ViewDataBinding.safeUnbox(isEmailVisible);
            if ((dirtyFlags & 0x18L) != 0L) {
                if(emailValueAsBoolean) {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
            }
            noDataFrontLayoutVis = emailValueAsBoolean  ? android.view.View.GONE : android.view.View.VISIBLE;
            vISIBLEJavaLangStringNoDataFrontLayoutVis = emailValueAsBoolean  ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // A missing product title or a product price of "0" falls back to the marketplace item's values
        if ((dirtyFlags & 0x500L) != 0L) {
            if ((dirtyFlags & 0x400L) != 0L) {
                if (marketplaceItem != null) {
                    marketplaceItemPrice = marketplaceItem.getPrice();
                }
                // With a zero product price and either a null marketplace item or a null item
                // price, the price string stays null and priceView receives null text.
                if (marketplaceItemPrice != null) {
                    marketplaceItemPriceJavaLangString = marketplaceItemPrice.toString();
                }
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (marketplaceItem != null) {
                    marketplaceItemTitle = marketplaceItem.getTitle();
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            // For example, a product price of 0 with an item price of 12 gives "12", while a
            // product price of 7 gives "7" whatever the item holds.
            marketProductsPriceJavaLangString = marketProductsPriceZero ? marketplaceItemPriceJavaLangString : marketItemPriceJavaLangString;
            marketplaceItemTitleJavaLangString = marketitemTitleNull ? marketplaceItemTitle : marketProductsTitle;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, marketplaceItemTitleJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, marketProductsPriceJavaLangString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // unitLayout always takes the opposite visibility to noDataView and progressBar, which
            // share one value.
            this.unitLayout.setVisibility(noDataFrontLayoutVis);
            this.noDataView.setVisibility(vISIBLEJavaLangStringNoDataFrontLayoutVis);
            this.progressBar.setVisibility(vISIBLEJavaLangStringNoDataFrontLayoutVis);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
