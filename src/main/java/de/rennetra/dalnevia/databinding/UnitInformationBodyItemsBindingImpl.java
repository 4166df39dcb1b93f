/*
 * Concrete binding for a row that shows an InformationBody's title and description. setBody stores
 * the value, sets flag 0x1L, notifies listeners of property 64 and requests a rebind. setVariable
 * sends id 64 to the same method. executeBindings reads the body once, with a null body leaving
 * both strings null, and writes them to titleView and descriptionView whenever flag 0x1L or the
 * invalidateAll flag 0x2L is set.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.marketplace.model.InformationBody;

public class UnitInformationBodyItemsBindingImpl extends UnitInformationBodyItemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only unitImage is found by id, at slot 3; slots 0 to 2 are the root ConstraintLayout,
        // titleView and descriptionView.
        sViewsWithIds.put(R.id.unitImage, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UnitInformationBodyItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, one more than the highest slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UnitInformationBodyItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in as unitImage, slot 2 as descriptionView and slot 1 as titleView, in the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout; it and the two text views have their tags set to
        // null once they are captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) alone forces the first pass, so both texts are written even before
                // setBody is called.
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
    public void setBody(@Nullable InformationBody Body) {
        // The field is assigned before the flag and the rebind request, so the pass that follows
        // reads the new body.
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 64 is the property id this class uses for body; setVariable checks the same number.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 64 is accepted and its value is cast to InformationBody; any other id returns
        // false and changes nothing.
        if (64 == variableId) {
            setBody((InformationBody) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bodyTitle = null;
        java.lang.String bodyDescription = null;
        // Read once so that title and description come from the same object even if setBody runs
        // during the pass.
        InformationBody body = mBody;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null body, both strings stay null and the two text views are given null
                // text.
                if (body != null) {
                    // read body.title
                    bodyTitle = body.getTitle();
                    // read body.description
                    bodyDescription = body.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setBody(b) the flags are 0x1L, and 0x1L & 0x3L is nonzero, so both
            // views take b's description and title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, bodyDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bodyTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): body
        flag 1 (0x2L): null
    flag mapping end*/
}
