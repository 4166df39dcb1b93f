/*
 * Concrete binding for market_place_items that copies caption, title and price from the product
 * variable into three text views. setProduct and invalidateAll set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings then takes and clears those bits, and if the
 * product bit or the invalidate-all bit is set it writes all three texts. setVariable routes id 32
 * to setProduct, which passes the same id to notifyPropertyChanged.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import de.rennetra.dalnevia.marketplace.model.MarketProducts;

public class MarketPlaceItemsBindingImpl extends MarketPlaceItemsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views reached only by id get the fixed array slots 4 to 6. Slots 0 to 3 hold the views that
    // carry bound expressions.
    sViewsWithIds.put(R.id.marketPlaceItemImage, 4);
    sViewsWithIds.put(R.id.marketPlaceDiamondLayout, 5);
    sViewsWithIds.put(R.id.diamondIcon, 6);
  }

  public MarketPlaceItemsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // mapBindings collects the 7 views into one array using those slot numbers, with the root
    // container at slot 0.
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  public MarketPlaceItemsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot to parameter: 0 is container, 1 title, 2 caption, 3 price, 4 itemImage, 5 the diamond
    // layout and 6 diamondIcon.
    super(component, view, 0, (ImageView) bindings[6], (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[5], (TextView) bindings[2], (ImageView) bindings[4],
        (TextView) bindings[1], (TextView) bindings[3]);
    // Clears the tags on the bound views once they are held in the array.
    this.container.setTag(null);
    this.caption.setTag(null);
    this.title.setTag(null);
    this.price.setTag(null);
    // Stores this binding on the root view so that it can be found again from that view.
    setRootTag(view);
    // Sets the invalidate-all flag so that the first executeBindings() writes every text, even while no product
    // is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; executeBindings() tests it through the 0x3 mask alongside the product
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, that is from construction until an executeBindings()
        // pass clears the field.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing, which tells the caller the variable does not
    // belong to this layout.
    if (32 == variableId) {
      setProduct((MarketProducts) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int indx, Object variable, int id) {
    // No observable fields are registered (the local field count is 0), so there is no field
    // change to handle.
    return false;
  }

  @Override
  public void setProduct(@Nullable MarketProducts Product) {
    // The field is written before the flag is set, so an executeBindings() running after requestRebind() always reads the new
    // product.
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags in one locked step means a setter that runs during the pass
    // sets bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The product is read once into a local, so all three texts come from the same object.
    MarketProducts product = mProduct;
    int productPrice = 0;
    String productVgetCaptionJavaLangString = null;
    java.lang.String productPriceJavaLangString = null;
    java.lang.String productVgetTitleJavaLangString = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no product, caption and title become null and price becomes "0", because
        // productPrice stays 0. With a price of 150 the label shows "150".
        if (product != null) {
            // read product.getCaption()
            productVgetCaptionJavaLangString = product.getCaption();
            // read product.getTitle()
            productVgetTitleJavaLangString = product.getTitle();
            // read product.getPrice()
            productPrice = product.getPrice();
        }


        // read String.valueOf(product.getPrice())
        productPriceJavaLangString = java.lang.String.valueOf(productPrice);
    }
    // When neither bit is set the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.caption, productVgetCaptionJavaLangString);
        TextViewBindingAdapter.setText(this.title, productVgetTitleJavaLangString);
        TextViewBindingAdapter.setText(this.price, productPriceJavaLangString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
    flag mapping end*/
}
