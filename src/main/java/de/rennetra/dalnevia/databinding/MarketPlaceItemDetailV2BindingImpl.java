/*
 * Concrete binding for the V2 item-detail layout that copies a marketplace item's text fields into
 * views and derives visibility from them and from the loading flag. Three dirty bits drive it:
 * setItem sets 0x2, setLoading sets 0x4 and invalidateAll sets 0x8, each followed by a rebind
 * request. executeBindings takes and clears the bits under the lock. It redoes the item-driven
 * texts and visibilities when 0x2 or 0x8 is present, and the loading-driven ones when 0x4 or 0x8
 * is present. A loading change alone therefore never touches the item views.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.MarketplaceItem;
import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.views.noData.NoDataView;

import java.util.List;

public class MarketPlaceItemDetailV2BindingImpl extends MarketPlaceItemDetailV2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 11 to 19; slots 0 to 10 hold the eleven tagged views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.scrollview, 11);
    sViewsWithIds.put(R.id.topImage, 12);
    sViewsWithIds.put(R.id.itemImageCardView, 13);
    sViewsWithIds.put(R.id.itemImage, 14);
    sViewsWithIds.put(R.id.imageTag, 15);
    sViewsWithIds.put(R.id.priceLinear, 16);
    sViewsWithIds.put(R.id.coinImage, 17);
    sViewsWithIds.put(R.id.redeemBtn, 18);
    sViewsWithIds.put(R.id.progress, 19);
  }

  public MarketPlaceItemDetailV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the slot count, one past the highest slot, 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public MarketPlaceItemDetailV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are bound, so the local field count is 0. Each cast matches the view
    // type placed in that slot; for example, slot 0 is the root ConstraintLayout.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[17]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (CardView) bindings[2]
        , (ImageView) bindings[14]
        , (CardView) bindings[13]
        , (TextView) bindings[6]
        , (NoDataView) bindings[10]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[16]
        , (ProgressBar) bindings[19]
        , (Button) bindings[18]
        , (ConstraintLayout) bindings[0]
        , (NestedScrollView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[12]
        );
    this.primaryButton.setTag(null);
    this.captionView.setTag(null);
    this.statusLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.tagCard.setTag(null);
    this.specialDetailsView.setTag(null);
    this.noDataView.setTag(null);
    this.priceView.setTag(null);
    this.footerLayout.setTag(null);
    this.sponsorView.setTag(null);
    this.titleView.setTag(null);
    // Registers this binding on the root view; invalidateAll then queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * All bits start set; the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches both the 0xa and 0xc masks, so a full pass rebinds every bound view.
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
  public void setItem(@Nullable MarketplaceItem item) {
    this.mItem = item;
    synchronized(this) {
        // 0x2 selects only the item-driven block through the 0xa mask.
        mDirtyFlags |= 0x2L;
    }
    // 35 is the same id setVariable routes to setItem, so observers of that property hear of the
    // change.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
        // 0x4 matches the 0xc mask but not 0xa, so only the status and no-data visibilities are rebound.
        mDirtyFlags |= 0x4L;
    }
    // 22 is the id setVariable routes to setLoading.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes by variable id: setVariable(22, Boolean.TRUE) calls setLoading, while an id other
    // than 35, 22 or 19 returns false and changes nothing. A value of the wrong type for its id
    // fails the cast.
    boolean variableSet = true;
    if (35 == variableId) {
      setItem((MarketplaceItem) variable);
    }
    else if (22 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (19 == variableId) {
      setUnitDetails((HUnitDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are bound, so no field change is ever reported.
    return false;
  }

  @Override
  public void setUnitDetails(@Nullable HUnitDetails unitDetails) {
    // Only stores the value: unlike setItem and setLoading, it sets no dirty bit, sends no
    // notification and requests no rebind.
    this.mUnitDetails = unitDetails;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock, so bits set concurrently are kept for the next
    // pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read once into locals, so the whole pass uses one item and one loading
    // value.
    MarketplaceItem item = mItem;
    Boolean loading = mLoading;
    String itemSponsorName = null;
    String itemCaption = null;
    String itemSpecialDetails = null;
    String itemTitle = null;
    String itemPriceToString = null;
    int itemSponsorNameVisibility = 0;
    int itemImageTagVisibility = 0;
    int itemDescriptionVisibility = 0;
    int itemCaptionVisibility = 0;
    int itemTitleVisibility = 0;
    int itemProductUrlVisibility = 0;
    int itemSpecialDetailsVisibility = 0;
    int statusLayoutVisibility = 0;
    int noDataViewVisibility = 0;

    // 0xa is item bit 0x2 plus full-pass bit 0x8. setItem alone gives 0x2 & 0xa = 2 and enters;
    // setLoading alone gives 0x4 & 0xa = 0 and skips.
    if ((dirtyFlags & 0xaL) != 0) {
        String itemImageTag = null;
        List<String> itemDescription = null;
        Integer itemPrice = null;
        String itemProductUrl = null;

        // A null item leaves every string null, so the texts are cleared and every computed
        // visibility stays VISIBLE.
        if(item != null) {
                // read item fields
                itemSponsorName = item.getSponsorName();
                itemImageTag = item.getImageTag();
                itemDescription = item.getDescription();
                itemCaption = item.getCaption();
                itemSpecialDetails = item.getSpecialDetails();
                itemPrice = item.getPrice();
                itemTitle = item.getTitle();
                itemProductUrl = item.getProductUrl();
        }
        // read item.sponsorName.equals("")
        boolean itemSponsorNameEmpty = false;
        // Only an empty string hides the view: a sponsorName of "" gives GONE, while null gives
        // VISIBLE with no text.
        if (itemSponsorName != null) {
            itemSponsorNameEmpty = itemSponsorName.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemSponsorNameEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // read item.imageTag.equals("")
        boolean itemImageTagEmpty = false;
        if (itemImageTag != null) {
            itemImageTagEmpty = itemImageTag.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemImageTagEmpty) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // read item.description.equals("")
        boolean itemDescriptionEmpty = false;
        if (itemDescription != null) {
            itemDescriptionEmpty = itemDescription.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemDescriptionEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // read item.caption.equals("")
        boolean itemCaptionEmpty = false;
        if (itemCaption != null) {
            itemCaptionEmpty = itemCaption.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemCaptionEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // read item.specialDetails.equals("")
        boolean itemSpecialDetailsEmpty = false;
        if (itemSpecialDetails != null) {
            itemSpecialDetailsEmpty = itemSpecialDetails.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemSpecialDetailsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read item.price != null ? item.price.toString() : null
        itemPriceToString = ((itemPrice != null) ? (itemPrice.toString()) : (null));
        // read item.title.equals("")
        boolean itemTitleEmpty = false;
        if (itemTitle != null) {
            itemTitleEmpty = itemTitle.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemTitleEmpty) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // read item.productUrl.equals("")
        boolean itemProductUrlEmpty = false;
        if (itemProductUrl != null) {
            itemProductUrlEmpty = itemProductUrl.equals("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(itemProductUrlEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // Each flag maps true to GONE and false to VISIBLE. The image tag's result drives the tag
        // card, and the product URL's result drives the primary button.
        itemSponsorNameVisibility = ((itemSponsorNameEmpty) ? (View.GONE) : (View.VISIBLE));
        itemImageTagVisibility = ((itemImageTagEmpty) ? (View.GONE) : (View.VISIBLE));
        itemDescriptionVisibility = ((itemDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
        itemCaptionVisibility = ((itemCaptionEmpty) ? (View.GONE) : (View.VISIBLE));
        itemTitleVisibility = ((itemTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        itemProductUrlVisibility = ((itemProductUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        itemSpecialDetailsVisibility = ((itemSpecialDetailsEmpty) ? (View.GONE) : (View.VISIBLE));
    }

    // 0xc is loading bit 0x4 plus full-pass bit 0x8, so an item change alone skips this block.
    if ((dirtyFlags & 0xcL) != 0) {

        // read loading
        boolean loadingValue = ViewDataBinding.safeUnbox(loading);

        if ((dirtyFlags & 0xcL) != 0) {
            if(loadingValue) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
            }
        }

        // read loading ? View.GONE : View.VISIBLE
        statusLayoutVisibility = ((loadingValue) ? (View.GONE) : (View.VISIBLE));
        // read loading ? View.VISIBLE : View.GONE
        noDataViewVisibility = ((loadingValue) ? (View.VISIBLE) : (View.GONE));
    }
    // The description view receives only a visibility and the price view only text; the caption,
    // special-details, sponsor and title views receive both.
    if ((dirtyFlags & 0xaL) != 0) {
        this.primaryButton.setVisibility(itemProductUrlVisibility);
        TextViewBindingAdapter.setText(this.captionView, itemCaption);
        this.captionView.setVisibility(itemCaptionVisibility);
        this.descriptionView.setVisibility(itemDescriptionVisibility);
        this.tagCard.setVisibility(itemImageTagVisibility);
        TextViewBindingAdapter.setText(this.specialDetailsView, itemSpecialDetails);
        this.specialDetailsView.setVisibility(itemSpecialDetailsVisibility);
        TextViewBindingAdapter.setText(this.priceView, itemPriceToString);
        TextViewBindingAdapter.setText(this.sponsorView, itemSponsorName);
        this.sponsorView.setVisibility(itemSponsorNameVisibility);
        TextViewBindingAdapter.setText(this.titleView, itemTitle);
        this.titleView.setVisibility(itemTitleVisibility);
    }
    // Touches only the two loading-driven views, so a loading change leaves item text and
    // visibility as last bound.
    if ((dirtyFlags & 0xcL) != 0) {
        this.statusLayout.setVisibility(statusLayoutVisibility);
        this.noDataView.setVisibility(noDataViewVisibility);
    }
  }
}
