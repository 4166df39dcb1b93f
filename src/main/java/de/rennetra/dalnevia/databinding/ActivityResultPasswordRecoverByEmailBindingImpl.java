/*
 * Concrete binding for the password-recovery result layout. It maps six id-bearing views plus the
 * root into a seven-slot array and hands them to the base constructor. With no variables and no
 * observed fields, a binding pass only clears the pending flag and leaves every view as it was
 * inflated.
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

public class ActivityResultPasswordRecoverByEmailBindingImpl extends
        ActivityResultPasswordRecoverByEmailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the ids fill slots 1 to 6, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.recoverTitle, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.btnSupport, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityResultPasswordRecoverByEmailBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityResultPasswordRecoverByEmailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // No local fields are observed. Slot 0 becomes rootLayout, and the other slots follow the
        // parameter order: btnLogin 4, btnSupport 6, email 3, hint 5, img 1, recoverTitle 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the single full-refresh bit; setting it in the constructor keeps the binding
        // pending until the first pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized (this) {
            // Only resets the flag, after which hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
