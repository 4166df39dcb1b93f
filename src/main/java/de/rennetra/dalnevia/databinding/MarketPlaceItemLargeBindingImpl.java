/*
 * Binds one MarketplaceItem to a large marketplace card. The constructor finds the views of the
 * inflated layout. setItem, directly or through setVariable, stores the item, sets a dirty bit and
 * requests a rebind. executeBindings later copies the item's image tag, price, sponsor name and
 * title into the views. mDirtyFlags is the state they share: setters and invalidateAll change it
 * under the object's lock, and executeBindings takes and clears it in one step.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class MarketPlaceItemLargeBindingImpl extends MarketPlaceItemLargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 13 of the 14-slot array that mapBindings fills. Slots 0 to 5
        // hold the root and the views that take bound values, and the constructor casts each slot
        // to the view type its base expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.imageRadiusCardView, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.overlayImage, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.marketPlaceCss, 12);
        sViewsWithIds.put(R.id.coinImage, 13);
    }
    /**
     * Starts with all bits set, so the object counts as dirty until the first invalidateAll() replaces the
     * mask.
     */
    public long mDirtyFlags = -1L;

    public MarketPlaceItemLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MarketPlaceItemLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that the mapping step read on these views. The binding itself is then
        // stored on the root by setRootTag.
        this.captionView.setTag(null);
        this.cardView.setTag(null);
        this.detailLayout.setTag(null);
        this.footerView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get defaults even if no item is ever set: a
        // two-line title, a visible sponsor name and tag card, and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "rebind everything" bit. It makes executeBindings() run even when no item has been
                // set: the check is mask 0xc, which is item 0x4 plus 0x8.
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
    public void setItem(@Nullable de.rennetra.dalnevia.marketplace.model.MarketplaceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 marks the item as changed. The check in executeBindings() uses 0xc, so it covers both this bit
            // and the full-rebind bit.
            mDirtyFlags |= 0x4L;
        }
        // notify observers that the item property changed
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails UnitDetails) {
        // Only stores the value. executeBindings reads no unit details, so this setter sets no
        // dirty bit and requests no rebind.
        this.mUnitDetails = UnitDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its id: 37 goes to setItem and 43 to setUnitDetails. Any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((de.rennetra.dalnevia.marketplace.model.MarketplaceItem) variable);
        }
        else if (43 == variableId) {
            setUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets a local field count of 0, so no observable field is tracked and no field
        // change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step, then works on the local copy outside the
        // lock. A setItem call during the pass sets a fresh bit and requests another pass, so its
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSponsorName = null;
        java.lang.String itemImageTag = null;
        java.lang.String title = null;
        de.rennetra.dalnevia.marketplace.model.MarketplaceItem item = mItem;
        java.lang.String stringValueOfItemPrice = null;
        java.lang.Integer itemPrice = null;
        int sponsorNameVisibility = 0;
        boolean sponsorNameEmpty = false;
        int titleMaxLines = 0;
        boolean imageTagEmpty = false;
        int tagVisibility = 0;

        // Runs when either the item bit 0x4 or the full-rebind bit 0x8 is set. For example, after
        // invalidateAll the mask is 0x8, and 0x8 & 0xc = 0x8, which is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.getSponsorName()
                    itemSponsorName = item.getSponsorName();
                    // read item.getImageTag()
                    itemImageTag = item.getImageTag();
                    // read item.getTitle()
                    title = item.getTitle();
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }


                // Only the exact empty string counts as empty. A sponsor name of "" gives a
                // three-line title and a GONE name view. A null sponsor name leaves
                // sponsorNameEmpty false, so the view stays visible with null text and the title
                // keeps two lines.
                if (itemSponsorName != null) {
                    // read item.getSponsorName().equals("")
                    sponsorNameEmpty = itemSponsorName.equals("");
                }
            // These bits go only into the local copy, so they never reach mDirtyFlags or
            // hasPendingBindings.
            if((dirtyFlags & 0xcL) != 0) {
                if(sponsorNameEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.getSponsorName().equals("") ? 3 : 2
                titleMaxLines = ((sponsorNameEmpty) ? (3) : (2));
                // read item.getSponsorName().equals("") ? View.GONE : View.VISIBLE
                sponsorNameVisibility = ((sponsorNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The tag follows the same rule: only "" hides the tag card. A null tag leaves the
                // card visible with a null caption.
                if (itemImageTag != null) {
                    // read item.getImageTag().equals("")
                    imageTagEmpty = itemImageTag.equals("");
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(imageTagEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null price leaves the footer text null. Otherwise Integer.toString gives the
                // digits; for example, 250 becomes "250".
                if (itemPrice != null) {
                    // read item.getPrice().toString()
                    stringValueOfItemPrice = itemPrice.toString();
                }
                // read item.getImageTag().equals("") ? View.GONE : View.VISIBLE
                tagVisibility = ((imageTagEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every view is written again whenever either bit was set, even if only one item value
        // changed.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, itemImageTag);
            this.cardView.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, stringValueOfItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemSponsorName);
            this.descriptionView.setVisibility(sponsorNameVisibility);
            this.titleView.setMaxLines(titleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
