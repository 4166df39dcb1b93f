/*
 * Concrete binding for the checkout success layout, which has no variables or expressions. The
 * constructor maps six views, hands them to the superclass and schedules a first pass. That pass,
 * executeBindings, only clears mDirtyFlags, so hasPendingBindings turns false after it runs.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class RewardsCheckoutSuccessFragmentBindingImpl extends RewardsCheckoutSuccessFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id in slots 1 to 5, so slot 0 of the six-slot array is the
        // root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataLayout, 1);
        sViewsWithIds.put(R.id.successOrRejectionImage, 2);
        sViewsWithIds.put(R.id.confirmationOrRejectionTitle, 3);
        sViewsWithIds.put(R.id.confirmationOrRejectionSubTitle, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, the only bit this binding
     * uses.
     */
    public long mDirtyFlags = -1L;

    public RewardsCheckoutSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RewardsCheckoutSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        // Only the root in slot 0 is untagged, since the other five views were found by id.
        this.dataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        // With nothing to bind, the pass just resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, as the local field count of 0 shows, so there is never a
        // change to react to.
        return false;
    }
}
