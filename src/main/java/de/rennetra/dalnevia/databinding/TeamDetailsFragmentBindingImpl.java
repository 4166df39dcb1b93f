/*
 * Data binding for a layout with no bound variables. The two-argument constructor has mapBindings
 * collect the layout's views into a 13-slot array and forwards it to the array constructor. That
 * constructor casts each slot into the parent's constructor, clears view tags and calls
 * invalidateAll. From then on the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings clears the flags without changing any view.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class TeamDetailsFragmentBindingImpl extends TeamDetailsFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry pairs a view id with its slot in the bindings array; slots 0 and 1 are not
        // listed, and the constructor reads them as the two ConstraintLayouts whose tags it
        // clears.
        sViewsWithIds.put(R.id.recyclerHeader, 2);
        sViewsWithIds.put(R.id.teamImage, 3);
        sViewsWithIds.put(R.id.teamName, 4);
        sViewsWithIds.put(R.id.teamDescription, 5);
        sViewsWithIds.put(R.id.groupValueView, 6);
        sViewsWithIds.put(R.id.groupValue, 7);
        sViewsWithIds.put(R.id.avgTitle, 8);
        sViewsWithIds.put(R.id.teamMembers, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.joinTeam, 11);
        sViewsWithIds.put(R.id.progressIndicator, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeamDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, covering slots 0 to 12; 12 is the highest slot
        // put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TeamDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; the 0 is the count of
        // observed local fields; slot 2 is wrapped by ChallengeLeaderboardHeaderItemBinding.bind,
        // or passed as null when no view fills it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (bindings[2] != null) ? de.rennetra.dalnevia.databinding.ChallengeLeaderboardHeaderItemBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (de.rennetra.dalnevia.views.PagingRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 is kept here, while slot 0 is passed to the parent as one of its ConstraintLayout
        // arguments.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        contentLayout.setTag(null);
        // setRootTag stores this binding on root, after the views' own tags have been set to null.
        setRootTag(root);
        // invalidateAll runs last so that every view field is assigned before a rebind can be
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag; it replaces whatever value was there rather than
                // OR-ing into it.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
