/*
 * Concrete binding for the module detail screen. The constructor maps the hierarchy into nineteen
 * slots, wraps slots 3 to 5 as WeeklyHunitLayoutBinding rows, clears tags on the three layouts it
 * touches and schedules a rebind. executeBindings turns mDetailsVisible into a visibility for
 * contentLayout, GONE when true and VISIBLE when false. The bits in mDirtyFlags, read and cleared
 * under synchronized(this), decide whether that write happens, and setVariable accepts any id
 * without storing anything.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class WeeklyProgressModuleDetailActivityBindingImpl extends WeeklyProgressModuleDetailActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 18 are id-mapped; slot 0 is the root layout, slot 1 contentLayout and slot 2
        // an inner ConstraintLayout kept as mboundView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc1, 3);
        sViewsWithIds.put(R.id.inc2, 4);
        sViewsWithIds.put(R.id.inc3, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.weeklyProgressTitle, 7);
        sViewsWithIds.put(R.id.weeklyProgressText, 8);
        sViewsWithIds.put(R.id.weeklyProgressTitleGroup3, 9);
        sViewsWithIds.put(R.id.weeklyProgressImgGroup3, 10);
        sViewsWithIds.put(R.id.weeklyProgressTitleGroup2, 11);
        sViewsWithIds.put(R.id.weeklyProgressImgGroup2, 12);
        sViewsWithIds.put(R.id.weeklyProgressTitleGroup0, 13);
        sViewsWithIds.put(R.id.weeklyProgressImgGroup0, 14);
        sViewsWithIds.put(R.id.weeklyProgressIcon, 15);
        sViewsWithIds.put(R.id.weeklyProgressStreakTitle, 16);
        sViewsWithIds.put(R.id.weeklyProgressStreakStreakText, 17);
        sViewsWithIds.put(R.id.weeklyProgressBtn, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public WeeklyProgressModuleDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: three layouts without entries in the table plus sixteen id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public WeeklyProgressModuleDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[3] != null) ? WeeklyHunitLayoutBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? WeeklyHunitLayoutBinding.bind((View) bindings[4]) : null
            , (bindings[5] != null) ? WeeklyHunitLayoutBinding.bind((View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        // mboundView2 is not passed to the parent; it is held here so its tag can be cleared like
        // the other two layouts.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; the flag snapshot taken above decides whether the value
        // is applied.
        boolean detailsVisible = mDetailsVisible;
        int detailsVisibleViewGONEViewVISIBLE = 0;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so visibility is
        // recomputed from detailsVisible.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailsVisible) {
                        // Bits 0x8 and 0x4 record which branch of the conditional was chosen; only
                        // the 0x3 mask is tested afterwards.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read detailsVisible ? View.GONE : View.VISIBLE
                detailsVisibleViewGONEViewVISIBLE = ((detailsVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only contentLayout is toggled; rootLayout and the included rows keep their own
            // visibility.
            this.contentLayout.setVisibility(detailsVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): detailsVisible ? View.GONE : View.VISIBLE
        flag 3 (0x8L): detailsVisible ? View.GONE : View.VISIBLE
    flag mapping end*/
}
