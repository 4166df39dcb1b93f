/*
 * Concrete binding for the same layout with no variables and no observed fields. Its bindings
 * array carries the ConstraintLayout root at slot 0 and four views located by id, and the root's
 * tag is cleared. invalidateAll sets the single dirty bit 0x1, and executeBindings clears it
 * without pushing anything into the views. So hasPendingBindings reports true from an
 * invalidateAll until the next executeBindings.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;

import de.rennetra.dalnevia.views.ClickableViewPager;

public class ChallengeAvailableChallengesViewBindingImpl extends ChallengeAvailableChallengesViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: pager 1, tabDots 2,
        // placeholderImage 3, shimmerHeader 4. Slot 0 is the root, which makes five slots for
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.availableChallengesPager, 1);
        sViewsWithIds.put(R.id.tabDots, 2);
        sViewsWithIds.put(R.id.placeholderImage, 3);
        sViewsWithIds.put(R.id.shimmerHeader, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ChallengeAvailableChallengesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChallengeAvailableChallengesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no field is observed and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ClickableViewPager) bindings[1]
            , (ImageView) bindings[3]
            , (ShimmerFrameLayout) bindings[4]
            , (PageIndicatorView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
