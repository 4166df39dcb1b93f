/*
 * Fills the title of the large marketplace list from a MarketplaceComponents. setComponents, also
 * reached through setVariable with id 26, stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies components.getTitle() into titleText. mDirtyFlags is shared
 * under the object's lock, and it is taken and cleared in one step at the start of each pass.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class MarketPlaceItemListLargeBindingImpl extends MarketPlaceItemListLargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2 of the three slots. Slot 0 holds the
        // root layout and slot 1 holds the title.
        sViewsWithIds.put(R.id.ra, 2);
    }
    /**
     * With all bits set, the binding counts as pending until the constructor's invalidateAll
     * replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MarketPlaceItemListLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarketPlaceItemListLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that the mapping step read. The binding itself is stored on the root by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with the components bit 0x1 it forms the
                // 0x3 mask that executeBindings() checks.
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
    public void setComponents(@Nullable de.rennetra.dalnevia.marketplace.model.MarketplaceComponents Components) {
        this.mComponents = Components;
        synchronized(this) {
            // The components are marked changed here. The rebind is scheduled by the requestRebind() call
            // below.
            mDirtyFlags |= 0x1L;
        }
        // notify observers that the components property changed
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type fails the cast.
        if (26 == variableId) {
            setComponents((de.rennetra.dalnevia.marketplace.model.MarketplaceComponents) variable);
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
    public void executeBindings() {
        // Takes and clears the mask under the lock. A setComponents call during the pass sets a
        // fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String componentsTitle = null;
        de.rennetra.dalnevia.marketplace.model.MarketplaceComponents components = mComponents;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null components give a null title, so titleText shows no text, for example on
                // the first pass after invalidateAll.
                if (components != null) {
                    // read components.getTitle()
                    componentsTitle = components.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, componentsTitle);
        }
    }
}
