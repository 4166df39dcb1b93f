/*
 * Attaches the views of an inflated coach-detail layout to a FragmentCoachDetailBinding. The
 * static table gives fifteen view ids a slot each, and ViewDataBinding.mapBindings fills a 16-slot
 * array from the view tree. The array constructor then casts each slot into the base constructor.
 * Slot 0 holds the root ConstraintLayout, which this class keeps itself. No variable or observable
 * field is bound, so the only state is dirtyFlags: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it.
 */
package com.dalnevia.coaches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.R;

public class FragmentCoachDetailBindingImpl extends FragmentCoachDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots run from 1 to 15, and 0 is kept for the root, so the 16 passed to mapBindings must
        // stay one above the highest index. Adding a view needs an entry here, a larger count and
        // a place in the constructor's argument list.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.U0, 1);
        viewIdToIndex.put(R.id.h, 2);
        viewIdToIndex.put(R.id.i, 3);
        viewIdToIndex.put(R.id.T, 4);
        viewIdToIndex.put(R.id.u, 5);
        viewIdToIndex.put(R.id.X, 6);
        viewIdToIndex.put(R.id.v, 7);
        viewIdToIndex.put(R.id.b0, 8);
        viewIdToIndex.put(R.id.Z, 9);
        viewIdToIndex.put(R.id.a, 10);
        viewIdToIndex.put(R.id.b, 11);
        viewIdToIndex.put(R.id.M0, 12);
        viewIdToIndex.put(R.id.N0, 13);
        viewIdToIndex.put(R.id.i1, 14);
        viewIdToIndex.put(R.id.g, 15);
    }

    /**
     * -1L has every bit set, so a new binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll then narrows it to 1L.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentCoachDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndex));
    }

    public FragmentCoachDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of FragmentCoachDetailBinding's constructor, not
        // slot order: slot 10 comes first and slot 15 third. The 0 is the number of observed local
        // fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.dalnevia.coaches.ui.custom.DalneviaButton) bindings[15]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.google.android.flexbox.FlexboxLayout) bindings[6]
                , (com.google.android.material.chip.ChipGroup) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.ScrollView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written; the work is clearing the flag under the same lock that invalidateAll
        // takes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the flag is set and the lock is released.
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so callers get false for any id they pass.
        return false;
    }
}
