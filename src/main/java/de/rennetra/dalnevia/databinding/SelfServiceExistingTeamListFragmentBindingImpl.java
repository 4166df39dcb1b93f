/*
 * Concrete binding for the existing-team list fragment layout. It maps view ids to slots of a
 * ten-entry array, hands the views to the superclass constructor slot by slot, and schedules a
 * first pass. The layout has no variables, so setVariable changes nothing and executeBindings only
 * clears the dirty flag. hasPendingBindings is true from construction until that pass.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class SelfServiceExistingTeamListFragmentBindingImpl extends SelfServiceExistingTeamListFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.description, 2);
        viewIdToIndex.put(R.id.existingTeamsList, 3);
        viewIdToIndex.put(R.id.titleJoinExistingTeam, 4);
        viewIdToIndex.put(R.id.emptyStateImage, 5);
        viewIdToIndex.put(R.id.emptyTeamErrorMessage, 6);
        viewIdToIndex.put(R.id.createNewTeam, 7);
        viewIdToIndex.put(R.id.progressIndicator, 8);
        viewIdToIndex.put(R.id.progressBar, 9);
    }

    public SelfServiceExistingTeamListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9, one for the root and one for each id in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
    }
    public SelfServiceExistingTeamListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the superclass parameters by position. Moving a view in this map therefore
        // means updating this argument list as well.
        super(bindingComponent, root, 0
            , (de.rennetra.dalnevia.views.PagingRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root scroll view has its tag cleared, since it is the one slot without an id
        // entry.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole dirty bit, and any nonzero value keeps hasPendingBindings true.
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
            // No view depends on data, so clearing the flag under the lock is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
