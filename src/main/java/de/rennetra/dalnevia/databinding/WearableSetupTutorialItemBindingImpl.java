/*
 * Implements the tutorial item binding. The constructor maps ten view slots, clears lookup tags,
 * registers this binding on the root and creates a click callback. Each setter records its
 * variable as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under a lock and updates only the views whose inputs changed. Bit 0x2 (item) drives
 * the four texts, 0x4 (largeButtons) drives the cancel button text size, and 0x8, set by
 * invalidateAll, forces every update, including attaching the cancel click callback.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem;
import de.rennetra.dalnevia.wearable.ui.adapter.WearableSetupTutorialAdapter;

public class WearableSetupTutorialItemBindingImpl extends WearableSetupTutorialItemBinding implements de.rennetra.dalnevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id and placed in slots 5 to 9, one slot per id. Slots 1 to 4
        // are filled from binding tags on the title, description, cancel and next views, which is
        // why those four have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tj, 5);
        sViewsWithIds.put(R.id.scrollable_layout, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.bottomButtonLayout, 8);
        sViewsWithIds.put(R.id.googleFitConnectButton, 9);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public WearableSetupTutorialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root card view, 1 to 4 for tagged views, and 5 to 9 for the
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WearableSetupTutorialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the base constructor's parameters. For example,
        // bindings[3] becomes cancelButton and bindings[4] becomes nextButton, so a layout change
        // that moves a view means changing these casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Lookup tags are cleared on the tagged views and on the root card now that mapping has
        // finished.
        this.cancelButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nextButton.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The single callback, with id 1, routes cancel button clicks back to
        // _internalCallbackOnClick. It is built before invalidateAll, so the first binding pass
        // has a listener to attach.
        mCallback1 = new de.rennetra.dalnevia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8, the bit that every update branch in executeBindings tests.
        // The next pass therefore refreshes all texts, the text size and the click callback.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. This includes a listener-only change (0x1), which
            // executeBindings clears without updating any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type fails its cast with ClassCastException.
        if (21 == variableId) {
            setLargeButtons((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setListener((de.rennetra.dalnevia.wearable.ui.adapter.WearableSetupTutorialAdapter.WearableSetupTutorialListener) variable);
        }
        else if (63 == variableId) {
            setItem((de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLargeButtons(@Nullable Boolean largeButtons) {
        // The field is written before the flag, so the rebind that requestRebind schedules reads
        // the new value. Bit 0x4 falls inside the 0xc mask that recomputes the cancel button text
        // size.
        this.largeButtons = largeButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable WearableSetupTutorialAdapter.WearableSetupTutorialListener listener) {
        // executeBindings never tests bit 0x1. The new listener still takes effect because the
        // click callback reads this.listener when the click happens.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable WearableSetupTutorialItem item) {
        // Bit 0x2 falls inside the 0xa mask, so the next pass re-reads all four strings from the
        // item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass therefore sets fresh bits and requests another rebind, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBtnNext = null;
        float javaLangBooleanLargeButtonsTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_androidTextSizeTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_small = 0.0f;
        java.lang.String itemBtnCancel = null;
        java.lang.Boolean largeButtons = this.largeButtons;
        java.lang.String itemText = null;
        boolean javaLangBooleanLargeButtons = false;
        java.lang.String itemTitle = null;
        de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem item = this.item;
        boolean itemBtnNextJavaLangStringNull = false;
        boolean itemBtnCancelJavaLangStringNull = false;

        // 0xa combines the item bit and the forced bit. For example, after only setItem the flags
        // are 0x2: 0x2 & 0xa is non-zero, so the texts update, while 0x2 & 0xc is zero, so the
        // text size is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null item all four strings stay null, and the checks below turn both
                // button labels into empty strings.
                if (item != null) {
                    // read item.btnNext
                    itemBtnNext = item.getBtnNext();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.text
                    itemText = item.getText();
                    // read item.btnCancel
                    itemBtnCancel = item.getBtnCancel();
                }

                // read item.btnNext != null
                itemBtnNextJavaLangStringNull = (itemBtnNext) != (null);
                // read item.btnCancel != null
                itemBtnCancelJavaLangStringNull = (itemBtnCancel) != (null);
            // These higher bits record which way the null checks went. They sit above the 0x8, 0xa
            // and 0xc masks tested later, so they do not change which views update.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemBtnNextJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemBtnCancelJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        java.lang.String cancelButtonText = null;
        java.lang.String nextButtonText = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset largeButtons picks
                // text_button_small.
                javaLangBooleanLargeButtons = androidx.databinding.ViewDataBinding.safeUnbox(largeButtons);
            if((dirtyFlags & 0xcL) != 0) {
                if(javaLangBooleanLargeButtons) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // getDimension returns the size in pixels, resolved through cancelButton's
                // resources. The value is later applied to the cancel button alone.
                if(javaLangBooleanLargeButtons) {
                    javaLangBooleanLargeButtonsTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_androidTextSizeTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_small = cancelButton.getResources().getDimension(R.dimen.text_button);
                }
                else {
                    javaLangBooleanLargeButtonsTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_androidTextSizeTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_small = cancelButton.getResources().getDimension(R.dimen.text_button_small);
                }
        }
        // Labels fall back to an empty string, so a btnCancel of null gives cancelButtonText ""
        // and a btnNext of "Next" is shown as is.
        if ((dirtyFlags & 0xaL) != 0) {

                // read item.btnCancel == null ? "" : item.btnCancel
                cancelButtonText = (itemBtnCancelJavaLangStringNull) ? (itemBtnCancel) : "";
                // read item.btnNext == null ? "" : item.btnNext
                nextButtonText = (itemBtnNextJavaLangStringNull) ? (itemBtnNext) : "";
        }
        // Only the forced bit re-attaches the callback, because mCallback1 is final and never
        // changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
        }
        // Description and title first receive the plain string and then go through setHtmlText, in
        // that order.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemText);
            de.rennetra.dalnevia.wearable.ui.view.bindingadapter.WearableBindingAdapterKt.setHtmlText(this.description, itemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            de.rennetra.dalnevia.wearable.ui.view.bindingadapter.WearableBindingAdapterKt.setHtmlText(this.title, itemTitle);
        }
        // Applies the pixel size chosen above. TextViewBindingAdapter.setTextSize sets it in pixel
        // units, so the dimension is not scaled a second time.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.cancelButton, (float) javaLangBooleanLargeButtonsTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_androidTextSizeTextViewTextSizeCancelButtonGetResourcesGetDimensionText_button_small);
        }
    }

    /**
     * sourceId is not checked because this binding creates a single callback. With a null listener
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        de.rennetra.dalnevia.wearable.ui.adapter.WearableSetupTutorialAdapter.WearableSetupTutorialListener listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCancel();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): item
        flag 2 (0x4L): largeButtons
        flag 3 (0x8L): null
        flag 4 (0x10L): item.btnNext == null
        flag 5 (0x20L): item.btnNext != null
        flag 6 (0x40L): item.btnCancel == null
        flag 7 (0x80L): item.btnCancel != null
        flag 8 (0x100L): !largeButtons
        flag 9 (0x200L): largeButtons
    flag mapping end*/
}
