/*
 * Binds one MarketplaceItem to a medium marketplace card. setItem, directly or through setVariable
 * with id 38, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * writes the tag text and card visibility, the price, the sponsor name and its visibility, and the
 * title and its line limit. mDirtyFlags is changed only under the object's lock, and
 * executeBindings takes and clears it in one step.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class MarketPlaceItemMediumBindingImpl extends MarketPlaceItemMediumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 13 of the 14-slot array from mapBindings. Slots 0 to 5 are
        // the root, tag card, tag text, title, sponsor name and price, in the order the base
        // constructor assigns them.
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
     * With all bits set, the binding counts as pending until the constructor's invalidateAll
     * replaces the mask with 0x8.
     */
    public long mDirtyFlags = -1L;

    public MarketPlaceItemMediumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MarketPlaceItemMediumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that the mapping step read on the bound views. The binding itself is
        // stored on the root by setRootTag.
        this.tagText.setTag(null);
        this.tagCardView.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.sponsorNameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs a first pass with a null item, which leaves null texts, a two-line title and every
        // view visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit lets executeBindings() run before any item is set.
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
            // 0x1 marks the item as changed and is covered by the 0x9 check in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // notify observers that the item property changed
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setHUnitDetails(@Nullable de.rennetra.dalnevia.rewards.model.HUnitDetails HUnitDetails) {
        // Only stores the value. executeBindings reads no unit details, so this setter sets no
        // dirty bit and requests no rebind.
        this.mHUnitDetails = HUnitDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its id: 38 goes to setItem and 19 to setHUnitDetails. Any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((de.rennetra.dalnevia.marketplace.model.MarketplaceItem) variable);
        }
        else if (19 == variableId) {
            setHUnitDetails((de.rennetra.dalnevia.rewards.model.HUnitDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets a local field count of 0, so no observable field is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step and works on the copy outside the lock. A
        // setItem call during the pass sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String stringValueOfItemPrice = null;
        java.lang.String itemSponsorName = null;
        java.lang.String itemImageTag = null;
        // Read once, so every view in this pass is filled from the same item.
        de.rennetra.dalnevia.marketplace.model.MarketplaceItem item = mItem;
        java.lang.Integer itemPrice = null;
        int sponsorNameVisibility = 0;
        boolean sponsorNameEmpty = false;
        int titleMaxLines = 0;
        boolean imageTagEmpty = false;
        int tagVisibility = 0;

        // Runs for the item bit 0x1 or the full-rebind bit 0x8. For example, a fresh setItem after
        // a finished pass leaves 0x1, and 0x1 & 0x9 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                    // read item.getSponsorName()
                    itemSponsorName = item.getSponsorName();
                    // read item.getImageTag()
                    itemImageTag = item.getImageTag();
                }


                // A null price leaves the price text null. Otherwise, for example, 90 becomes
                // "90".
                if (itemPrice != null) {
                    // read item.getPrice().toString()
                    stringValueOfItemPrice = itemPrice.toString();
                }


                // Only the exact empty string counts as empty. With "", the title gets three lines
                // and the sponsor name is GONE. With null or any other text, the title gets two
                // lines and the name stays VISIBLE.
                if (itemSponsorName != null) {
                    // read item.getSponsorName().equals("")
                    sponsorNameEmpty = itemSponsorName.equals("");
                }
            // These bits go only into the local copy, so they never reach mDirtyFlags or
            // hasPendingBindings.
            if((dirtyFlags & 0x9L) != 0) {
                if(sponsorNameEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.getSponsorName().equals("") ? 3 : 2
                titleMaxLines = ((sponsorNameEmpty) ? (3) : (2));
                // read item.getSponsorName().equals("") ? View.GONE : View.VISIBLE
                sponsorNameVisibility = ((sponsorNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The tag follows the same rule: only "" hides the tag card. A null tag keeps the
                // card visible with null text.
                if (itemImageTag != null) {
                    // read item.getImageTag().equals("")
                    imageTagEmpty = itemImageTag.equals("");
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(imageTagEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read item.getImageTag().equals("") ? View.GONE : View.VISIBLE
                tagVisibility = ((imageTagEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every view is written again whenever either bit was set, even if only one item value
        // changed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemImageTag);
            this.tagCardView.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringValueOfItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorNameText, itemSponsorName);
            this.sponsorNameText.setVisibility(sponsorNameVisibility);
            this.titleText.setMaxLines(titleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
