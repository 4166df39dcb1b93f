/*
 * Binds a StreakDetails model to a progress-streak layout. The constructor collects twelve views
 * with mapBindings, clears the tags of the five that receive data, and marks the binding dirty.
 * setStreakDetails stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the dirty bits under the lock, then writes the count text, the label
 * text, the progress bar and the icon's visibility and image. mDirtyFlags is the only shared
 * mutable state, and every access to it happens inside synchronized(this); onFieldChange never
 * reports a change, so only setStreakDetails and invalidateAll mark the binding dirty.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class ViewProgressStreakBindingImpl extends ViewProgressStreakBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views that are only looked up by id,
        // which here are slots 5 to 11; slots 0 to 4 are the ones not listed and are the only ones
        // the constructor clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineT, 5);
        sViewsWithIds.put(R.id.guidelineTN, 6);
        sViewsWithIds.put(R.id.guidelineHeightTOp, 7);
        sViewsWithIds.put(R.id.guidelineWidhtLeft, 8);
        sViewsWithIds.put(R.id.guidelineWidhtRight, 9);
        sViewsWithIds.put(R.id.guidelineH, 10);
        sViewsWithIds.put(R.id.seprator, 11);
    }

    public ViewProgressStreakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one entry for each index 0 through 11 used by
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewProgressStreakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so there is nothing for onFieldChange to watch; each
        // cast must match the view type found at that slot, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (de.rennetra.dalnevia.views.CircularProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Only the five slots that receive data have their tags cleared; the guideline and
        // separator slots found by id are left as they are.
        this.streakCountView.setTag(null);
        this.progressBar.setTag(null);
        this.streakIconView.setTag(null);
        this.streakLayout.setTag(null);
        this.streakLabelView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules a rebind, so
        // the first executeBindings writes every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops a pending 0x1 bit, which changes nothing because
        // executeBindings tests both bits together with the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been written by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the only variable id this binding accepts, and it is the same id setStreakDetails
        // notifies; any other id returns false so the caller can tell nothing was stored.
        if (56 == variableId) {
            setStreakDetails((de.rennetra.dalnevia.progress.model.StreakDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStreakDetails(@Nullable de.rennetra.dalnevia.progress.model.StreakDetails StreakDetails) {
        // The field is written before the dirty bit is set under the lock, so an executeBindings
        // that sees bit 0x1 also reads the new model.
        this.mStreakDetails = StreakDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while binding
        // is running sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.progress.model.StreakDetails streakDetails = mStreakDetails;
        java.lang.String streakDetailsActual = null;
        java.lang.String streakDetailsRecommended = null;
        java.lang.Boolean streakDetailsIsAchieved = null;
        java.lang.Integer streakDetailsStarImageID = null;
        boolean streakDetailsIsAchievedGetValue = false;

        // Mask 0x3 covers both the model bit and the invalidate-all bit. With a null model every
        // local stays null, so both texts are set to null and the image resource passed on is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (streakDetails != null) {
                // read streakDetails.actual
                streakDetailsActual = streakDetails.getActual();
                // read streakDetails.recommended
                streakDetailsRecommended = streakDetails.getRecommended();
                // read streakDetails.isAchieved
                streakDetailsIsAchieved = streakDetails.isAchieved();
                // read streakDetails.starImageID
                streakDetailsStarImageID = streakDetails.getStarImageID();
            }


            // read Boolean.getValue(streakDetails.isAchieved)
            streakDetailsIsAchievedGetValue = ViewDataBinding.safeUnbox(streakDetailsIsAchieved);
        }
        // Both checks use the same mask, so whenever anything is dirty all five bound views are
        // written again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streakCountView, streakDetailsActual);
            // The progress bar receives the whole model, which may be null, not a single property.
            de.rennetra.dalnevia.progress.ui.binding_adapter.StreakViewBindAdapterKt.bindStreakDetails(this.progressBar, streakDetails);
            // The same icon view gets its visibility from the unboxed achieved flag and its image
            // from the nullable star image id.
            de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt.bindVisibility(this.streakIconView, streakDetailsIsAchievedGetValue);
            de.rennetra.dalnevia.utils.viewbinder.ImageViewBinderKt.bindNullableImageResource(this.streakIconView, streakDetailsStarImageID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streakLabelView, streakDetailsRecommended);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): streakDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
