/*
 * Shows a DataSource's type name in a list item. The constructor maps five views, clears tags on
 * the card and the type name, and marks the binding dirty. setDataSource stores the model, sets
 * bit 0x1, notifies property 8 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, then writes only the type name text, so the logo, arrow and disconnect
 * views are never written by this binding.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class WearableDataSourceItemBindingImpl extends WearableDataSourceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are looked up by id; slots 0 and 1 are not listed here.
        sViewsWithIds.put(R.id.trackerLogo, 2);
        sViewsWithIds.put(R.id.detailArrow, 3);
        sViewsWithIds.put(R.id.disconnect, 4);
    }

    public WearableDataSourceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: card at 0, type name at 1, logo at 2, arrow at 3 and disconnect at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WearableDataSourceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, and each cast must match
        // the view type at its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the card and the type name have their tags cleared; the views found by id are left
        // as they are.
        this.card.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 makes the next executeBindings write the type name even if no
                // model has been set.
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
        boolean variableSet = true;
        // 8 is the only accepted variable id, and it matches the property id that setDataSource
        // notifies.
        if (8 == variableId) {
            setDataSource((de.rennetra.dalnevia.wearable.model.DataSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataSource(@Nullable de.rennetra.dalnevia.wearable.model.DataSource DataSource) {
        // The model is stored before the dirty bit is set, so the rebind that sees bit 0x1 reads
        // the new value.
        this.mDataSource = DataSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // The copy and the reset happen in one locked step, so a setDataSource call during
            // binding causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.wearable.model.DataSource dataSource = mDataSource;
        java.lang.String dataSourceTypeName = null;

        // With a null DataSource, dataSourceTypeName stays null, and the text view is then set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataSource != null) {
                    // read dataSource.typeName
                    dataSourceTypeName = dataSource.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, dataSourceTypeName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataSource
        flag 1 (0x2L): null
    flag mapping end*/
}
