/*
 * Implements the milestone info binding, copying one Milestones object's title, teaser, image,
 * description and value into the layout's views. setMilestone stores the object, sets dirty bit 1,
 * notifies observers and requests a rebind; invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock, and when either bit is set it reads each field once, converts
 * the Integer value to text, and pushes all five values to their views in one pass. A null
 * milestone still triggers that pass, passing null for the four strings and "0" for the value.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.Milestones;
import de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt;
import de.rennetra.dalnevia.utils.viewbinder.WebViewBinderKt;

public class ActivityMilestoneInfoBindingImpl extends ActivityMilestoneInfoBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means milestone changed and bit 2 means full invalidation; guarded by this object's
     * lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the divider is found by id; slots 0 to 5 are the root and the five bound views, so
        // mapBindings gets an array size of 7.
        sparseIntArray.put(R.id.divider, 6);
    }

    public ActivityMilestoneInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 maps to a variable; other ids return false.
        if (41 == variableId) {
            setMilestone((Milestones) variable);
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
    public void setMilestone(@Nullable Milestones milestones) {
        this.milestone = milestones;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String milestoneValueText;
        String milestoneTeaser;
        String milestoneDescription;
        String milestoneImage;
        String milestoneTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Milestones milestones = this.milestone;
        // Both bits lead to the same full update, so either setMilestone or invalidateAll
        // refreshes all five views.
        long milestoneDirty = dirtyFlags & 3;
        // Starts null, so a null milestone leaves it unset and safeUnbox turns it into 0.
        Integer milestoneValue = null;
        if (milestoneDirty != 0) {
            if (milestones != null) {
                milestoneTeaser = milestones.getTeaser();
                milestoneTitle = milestones.getTitle();
                milestoneImage = milestones.getImage();
                milestoneValue = milestones.getValue();
                milestoneDescription = milestones.getDescription();
            } else {
                milestoneTitle = null;
                milestoneImage = null;
                milestoneTeaser = null;
                milestoneDescription = null;
            }
            // safeUnbox maps a null Integer to 0: a value of 42 shows "42", while a missing value
            // or a null milestone shows "0".
            milestoneValueText = Integer.toString(ViewDataBinding.safeUnbox(milestoneValue));
        } else {
            // These assignments only satisfy definite assignment; the next block checks the same
            // condition and never reads them.
            milestoneTitle = null;
            milestoneImage = null;
            milestoneDescription = null;
            milestoneTeaser = null;
            milestoneValueText = null;
        }
        if (milestoneDirty != 0) {
            TextViewBindingAdapter.setText(this.valueText, milestoneValueText);
            // The image string with a null third argument goes to the image binder, and the
            // description is handed to the web view binder.
            ImageViewBinderKt.bindImageGroupPlaceholder(this.imageView, milestoneImage, null);
            WebViewBinderKt.bindHtmlData(this.webView, milestoneDescription);
            TextViewBindingAdapter.setText(this.teaserText, milestoneTeaser);
            TextViewBindingAdapter.setText(this.titleText, milestoneTitle);
        }
    }

    public ActivityMilestoneInfoBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // Slot order: 4 valueText, 6 divider, 1 imageView, 5 webView, 0 root, 2 teaserText, 3
        // titleText.
        super(dataBindingComponent, view, 0, (TextView) bindings[4],
                (View) bindings[6], (ImageView) bindings[1], (WebView) bindings[5],
                (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.valueText.setTag(null);
        this.imageView.setTag(null);
        this.webView.setTag(null);
        this.rootLayout.setTag(null);
        this.teaserText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Makes the first executeBindings see flag 2 and fill every view, with null milestone data
        // until setMilestone runs.
        invalidateAll();
    }
}
