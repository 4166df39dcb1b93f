/*
 * Concrete binding for activity_create_account that also owns the included progress_accent
 * binding. mapBindings fills 12 slots: the root contentLayout at 0, the include's host layout at
 * 1, the include at 2 and the named views at 3 to 11. The include is observed as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, so
 * parent and child refresh together.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ch.css.active365.R;

public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 hosts one include, whose binding goes into slot 2 and is inflated
        // from progress_accent.
        sIncludes.setIncludes(1, new String[] {"progress_accent"},
            new int[] {2}, new int[] {R.layout.progress_accent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCreateAccountTitle, 3);
        sViewsWithIds.put(R.id.googleButton, 4);
        sViewsWithIds.put(R.id.txtRegisterWithEmailTitle, 5);
        sViewsWithIds.put(R.id.txtEmailTitle, 6);
        sViewsWithIds.put(R.id.edtxtUsername, 7);
        sViewsWithIds.put(R.id.txtPasswordTitle, 8);
        sViewsWithIds.put(R.id.edtxtPasswordRegister, 9);
        sViewsWithIds.put(R.id.passwordCharRequirement, 10);
        sViewsWithIds.put(R.id.passwordLetterRequirement, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.edtxtUsername maps to 7, so bindings[7] is cast to InputEditText and
        // passed as edtxtUsername.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // routes to onChangeProgressAccent.
        super(bindingComponent, root, 1
            , (de.rennetra.dalnevia.views.InputEditText) bindings[9]
            , (de.rennetra.dalnevia.views.InputEditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.rennetra.dalnevia.databinding.ProgressAccentBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 1 has no field in the parent class, so it is kept here as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so its changes reach onFieldChange.
        setContainedBinding(this.progressAccent);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 marks a change reported by the include,
                // so both can be pending at once, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views refresh in the same pass.
        progressAccent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (progressAccent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the include the same lifecycle owner as this binding.
        progressAccent.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressAccent((de.rennetra.dalnevia.databinding.ProgressAccentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProgressAccent(de.rennetra.dalnevia.databinding.ProgressAccentBinding ProgressAccent, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the include's pending bindings execute within this
        // pass.
        executeBindingsOn(progressAccent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
