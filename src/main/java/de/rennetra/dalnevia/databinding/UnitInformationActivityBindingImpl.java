/*
 * Concrete binding for the unit information layout that maps its 16 views into an array and drives
 * two views' visibility from loaded. Flag 0x2L comes from invalidateAll and flag 0x1L stands for
 * loaded, and executeBindings takes a snapshot of both and clears them under a lock. When either
 * bit is set it unboxes loaded with null read as false. It then shows either contentLayout or
 * noDataView and hides the other. The two-argument constructor builds the array and the array
 * constructor calls invalidateAll, so the first pass always runs.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class UnitInformationActivityBindingImpl extends UnitInformationActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to bindings slots 3 to 15; slots 0, 1 and 2 are not listed and become
        // rootLayout, contentLayout and noDataView in the constructor.
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.unitIcon, 4);
        sViewsWithIds.put(R.id.unitCount, 5);
        sViewsWithIds.put(R.id.unitInfoTitle, 6);
        sViewsWithIds.put(R.id.unitInfoDescription, 7);
        sViewsWithIds.put(R.id.getUnitBtn, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.BodyTitle, 10);
        sViewsWithIds.put(R.id.unitExplanationRecyclerView, 11);
        sViewsWithIds.put(R.id.bottomButton, 12);
        sViewsWithIds.put(R.id.moreInfoBtn, 13);
        sViewsWithIds.put(R.id.getUnitBtn2, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }

    public UnitInformationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one more than the highest slot 15 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UnitInformationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order, which differs from slot
        // order; for example slot 0 goes in as rootLayout and slot 1 as contentLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[13]
            , (de.rennetra.dalnevia.views.noData.NoDataView) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (de.rennetra.dalnevia.views.PagingRecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The three views that were located through layout tags have those tags set to null once
        // they are captured.
        this.contentLayout.setTag(null);
        this.noDataView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the parent fields are set, because the first binding pass writes to
        // contentLayout and noDataView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) alone; it replaces any earlier value, and the 0x3L test in
                // executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is owed, including the all-ones value present during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No case stores mLoaded, so this call changes no state and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then clearing the flags under the lock means changes made during this pass leave
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both visibility values come from the same value of loaded.
        java.lang.Boolean loaded = mLoaded;
        int viewVisibleAbsent = 0;
        int viewVisibleAbsent1 = 0;

        // 0x3L covers both the loaded bit and the invalidateAll bit, so either one triggers the
        // visibility pass.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean loadedJavaLangBooleanFalse = false;
                // read safeUnbox(loaded)
                loadedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(loaded);
            if((dirtyFlags & 0x3L) != 0) {
                // These extra bits are ORed only into the local copy and are never written back to
                // mDirtyFlags.
                if(loadedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(loaded) ? View.VISIBLE : View.GONE
                viewVisibleAbsent = (loadedJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read safeUnbox(loaded) ? View.GONE : View.VISIBLE
                viewVisibleAbsent1 = (loadedJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Example: right after construction mDirtyFlags is 0x2L and mLoaded is null, so loaded
        // reads as false and contentLayout becomes GONE while noDataView becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views are opposites. When loaded is true, contentLayout is shown and
            // noDataView is hidden. When it is false or null, the reverse holds.
            this.contentLayout.setVisibility(viewVisibleAbsent);
            this.noDataView.setVisibility(viewVisibleAbsent1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaded
        flag 1 (0x2L): null
    flag mapping end*/
}
