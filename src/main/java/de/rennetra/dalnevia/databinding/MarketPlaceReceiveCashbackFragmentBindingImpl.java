/*
 * Concrete binding for the cashback form. It puts a user name into nameInput, toggles mainLayout,
 * noDataView and progressBar by the cashback flag, and fills productTitle and priceLabel from the
 * product, falling back to the marketplace item. Setters and invalidateAll set bits under the
 * object lock and request a rebind. executeBindings takes and clears those bits and runs only the
 * groups whose mask matches: 0x23 for the name, 0x24 for visibility and 0x38 for title and price.
 * Each group decides its fallback, reads the fallback source only when needed, and writes its
 * views at the end.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketItemV2;
import de.rennetra.dalnevia.marketplace.model.MarketProducts;
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.views.InputEditText;
import de.rennetra.dalnevia.views.noData.NoDataView;

/**
 * The layout's five variables each have their own dirty bit, and the higher bits hold the outcome
 * of the fallback decisions for a single executeBindings() pass.
 */
public class MarketPlaceReceiveCashbackFragmentBindingImpl extends MarketPlaceReceiveCashbackFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views reached only by id get the fixed slots 7 to 17. Slots 0 to 6 hold the views with bound
    // expressions.
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.receiveCashBackTitle, 8);
    sViewsWithIds.put(R.id.hUnitLayout, 9);
    sViewsWithIds.put(R.id.hUnitIcon, 10);
    sViewsWithIds.put(R.id.cashBackPurchaseNameLabel, 11);
    sViewsWithIds.put(R.id.cashBackPurchaseIBANLabel, 12);
    sViewsWithIds.put(R.id.ibanInput, 13);
    sViewsWithIds.put(R.id.cashBackPurchaseZipCodeLabel, 14);
    sViewsWithIds.put(R.id.zipCodeInput, 15);
    sViewsWithIds.put(R.id.btnNext, 16);
    sViewsWithIds.put(R.id.bankDetailConfirmationCaption, 17);
  }

  public MarketPlaceReceiveCashbackFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 18 is the size of the array that mapBindings fills using those slot numbers.
    this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
  }

  public MarketPlaceReceiveCashbackFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Bound views by slot: 0 is footerLayout (the root), 1 mainLayout, 2 productTitle, 3
    // priceLabel, 4 nameInput, 5 noDataView and 6 progressBar.
    super(component, view, 0, (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[12],
        (TextView) bindings[11], (TextView) bindings[14], (ConstraintLayout) bindings[1],
        (InputEditText) bindings[4], (ImageView) bindings[10], (LinearLayout) bindings[9],
        (InputEditText) bindings[13], (TextView) bindings[2], (NoDataView) bindings[5],
        (ProgressBar) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[0],
        (ScrollView) bindings[7], (TextView) bindings[3], (InputEditText) bindings[15]);
    this.mainLayout.setTag(null);
    this.nameInput.setTag(null);
    this.productTitle.setTag(null);
    this.noDataView.setTag(null);
    this.progressBar.setTag(null);
    this.footerLayout.setTag(null);
    this.priceLabel.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough for a full pass, because each group mask (0x23, 0x24, 0x38)
        // includes it.
        mDirtyFlags = 0x20L;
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
    // Ids 31, 33, 36 and 34 match the ids each setter passes to notifyPropertyChanged. Any other
    // id returns false and sets nothing.
    if (31 == variableId) {
      setItem((MarketItem) variable);
    }
    else if (33 == variableId) {
      setProduct((MarketProducts) variable);
    }
    else if (36 == variableId) {
      setMarketplaceItem((MarketplaceItem) variable);
    }
    else if (34 == variableId) {
      setItemV2((MarketItemV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int indx, Object variable, int id) {
    // No observable fields are registered (the local field count is 0), so there is nothing to
    // handle.
    return false;
  }

  @Override
  public void setItem(@Nullable MarketItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 is part of the name group's mask 0x23 only.
      mDirtyFlags |= 0x2L;
    }
    // The ids passed to notifyPropertyChanged() belong to the generated BR table and have to stay as they are to match
    // the variables.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setProduct(@Nullable MarketProducts Product) {
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0x10 is part of the title and price mask 0x38 only.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setMarketplaceItem(@Nullable MarketplaceItem MarketplaceItem) {
    this.mMarketplaceItem = MarketplaceItem;
    synchronized(this) {
      // Bit 0x8 is in mask 0x38, so a new marketplace item re-runs the product group, since that
      // item is only the fallback source there.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setItemV2(@Nullable MarketItemV2 ItemV2) {
    this.mItemV2 = ItemV2;
    synchronized(this) {
      // Bit 0x1 re-runs the name group, so a new itemV2 is picked up even when item is unchanged.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setCashbackVisible(@Nullable Boolean CashbackVisible) {
    this.mCashbackVisible = CashbackVisible;
    synchronized(this) {
      // Bit 0x4 re-runs only the visibility group. This setter, unlike the other four, sends no
      // property-change notification.
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing under the lock in one step keeps bits set by a concurrent setter for the
    // next pass. The decision bits added below live only in this local copy.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MarketItemV2 itemV2 = mItemV2;
    MarketItem item = mItem;
    java.lang.String itemUserName = null;
    Boolean cashbackVisible = mCashbackVisible;
    java.lang.String marketplaceItemTitle = null;
    java.lang.Integer marketplaceItemPrice = null;
    java.lang.String marketplaceItemPriceJavaLangString = null;
    MarketplaceItem marketplaceItem = mMarketplaceItem;
    MarketProducts product = mProduct;
    boolean productPriceEqualsValue0JavaLangString = false;
    boolean productTitleEqualsNull = false;
    int visibilityResultIfCashbackVisible1VisibleVISIBLE = 0;
    java.lang.String productTitle = null;
    java.lang.String itemV2UserName = null;
    java.lang.String productPriceJavaLangString = null;
    int ifProductTitleVisibilityVISIBLEGONE = 0;
    boolean itemUserNameEqualsNull = false;
    int productPrice = 0;
    java.lang.String valueHasItemUserName = null;
    boolean cashbackVisibleQd0 = false;

    // Name group: runs when item or itemV2 changed, or on a full pass.
    if ((dirtyFlags & 0x23L) != 0) {
        if (item != null) {
            // read item.getUserName()
            itemUserName = item.getUserName();
        }
        // without a user name on the item, the one of itemV2 is shown
        itemUserNameEqualsNull = (itemUserName) == (null);
        // 0x2000 records that itemV2's name is needed, and 0x1000 that the item's own name is
        // kept.
        if ((dirtyFlags & 0x23L) != 0) {
            if(itemUserNameEqualsNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
    }

    if ((dirtyFlags & 0x24L) != 0) {
        // With no flag set, mainLayout is shown while noDataView and progressBar are gone.
        cashbackVisibleQd0 = ViewDataBinding.safeUnbox(cashbackVisible);
        // read cashbackVisible ? View.GONE : View.VISIBLE
        visibilityResultIfCashbackVisible1VisibleVISIBLE = ((cashbackVisibleQd0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read cashbackVisible ? View.VISIBLE : View.GONE
        ifProductTitleVisibilityVISIBLEGONE = ((cashbackVisibleQd0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x24L) != 0) {
            if(cashbackVisibleQd0) {
                    dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
            }
        }
    }

    if ((dirtyFlags & 0x38L) != 0) {



        // With no product, productPrice stays 0 and productTitle stays null, so both fallbacks
        // below are taken.
        if (product != null) {
            // read product.getPrice()
            productPrice = product.getPrice();
            // read product.getTitle()
            productTitle = product.getTitle();
        }


        // read String.valueOf(product.getPrice())
        productPriceJavaLangString = java.lang.String.valueOf(productPrice);
        // without a product title, the title of marketplaceItem is shown
        productTitleEqualsNull = (productTitle) == (null);
        if ((dirtyFlags & 0x38L) != 0) {
            if(productTitleEqualsNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // with a product price of "0", the price of marketplaceItem is shown
        if (productPriceJavaLangString != null) {
            // The text equals "0" exactly when the price is 0. A price of 0 takes the fallback,
            // while a price of 12 gives "12" and keeps it.
            productPriceEqualsValue0JavaLangString = productPriceJavaLangString.equals("0");
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if(productPriceEqualsValue0JavaLangString) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }

    // Reads itemV2 only when this pass decided the item's own name is missing.
    if ((dirtyFlags & 0x2000L) != 0) {
        if (itemV2 != null) {
            // read itemV2.getUserName()
            itemV2UserName = itemV2.getUserName();
        }
    }

    // 0x8200 joins the two fallback bits (title null, price "0"), so marketplaceItem is read only
    // when a fallback will use it.
    if ((dirtyFlags & 0x8200L) != 0) {

        if ((dirtyFlags & 0x8000L) != 0) {
            if (marketplaceItem != null) {
                // read marketplaceItem.getTitle()
                marketplaceItemTitle = marketplaceItem.getTitle();
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // read marketplaceItem.getPrice()
            marketplaceItemPrice = ((marketplaceItem != null) ? marketplaceItem.getPrice() : null);
            if (marketplaceItemPrice != null) {
                // read marketplaceItem.getPrice().toString()
                marketplaceItemPriceJavaLangString = marketplaceItemPrice.toString();
            }
        }
    }
    // The fallbacks replace the product values here. For example, a product price of 0 with a
    // marketplace price of 25 puts "25" in priceLabel, and a non-null product title is kept
    // whatever the marketplace title is.
    if ((dirtyFlags & 0x38L) != 0) {
        if(productPriceEqualsValue0JavaLangString) {
            productPriceJavaLangString = marketplaceItemPriceJavaLangString;
        }
        if(productTitleEqualsNull) {
            productTitle = marketplaceItemTitle;
        }
    }
    if ((dirtyFlags & 0x23L) != 0) {
        // A non-null item name is kept. A null one takes itemV2's name, which is also null when
        // itemV2 is null.
        valueHasItemUserName = ((itemUserNameEqualsNull) ? (itemV2UserName) : (itemUserName));
    }
    if ((dirtyFlags & 0x23L) != 0) {

        // Overwritten every time the name group runs, even when the resulting name is unchanged.
        this.nameInput.setText(valueHasItemUserName);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.mainLayout.setVisibility(visibilityResultIfCashbackVisible1VisibleVISIBLE);
        this.noDataView.setVisibility(ifProductTitleVisibilityVISIBLEGONE);
        this.progressBar.setVisibility(ifProductTitleVisibilityVISIBLEGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // TextViewBindingAdapter.setText leaves a view alone when the new text equals its current
        // one.
        TextViewBindingAdapter.setText(this.productTitle, productTitle);
        TextViewBindingAdapter.setText(this.priceLabel, productPriceJavaLangString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: itemV2
      0x2L: item
      0x4L: cashbackVisible
      0x8L: marketplaceItem
      0x10L: product
      0x20L: invalidate all
      0x40L / 0x80L, 0x400L / 0x800L: cashbackVisible false / true
      0x100L / 0x200L: product price not "0" / "0"
      0x1000L / 0x2000L: item user name present / null
      0x4000L / 0x8000L: product title present / null
    flag mapping end*/
}
