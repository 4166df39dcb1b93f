/*
 * Binds a Title and a MultiAnswerAdapter onto a ConstraintLayout that holds a RecyclerView and an
 * included title view. Each setter stores its value, sets a dirty bit, notifies the property id
 * and requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * applies only the values they select. The included binding follows this one through invalidation,
 * pending checks, the lifecycle owner and each binding pass.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ch.css.active365.R;

import de.rennetra.dalnevia.profile.adapter.MultiAnswerAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public class AdapterProfileBulletedBindingImpl extends AdapterProfileBulletedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the ConstraintLayout root, hosts one include named merge_title_view. Its binding
        // is stored at slot 2 and inflated from R.layout.merge_title_view, which leaves slot 1 for
        // the RecyclerView.
        sIncludes.setIncludes(0, new String[]{"merge_title_view"}, new int[]{2}, new int[]{R.layout.merge_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AdapterProfileBulletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns a three-element array, which the other constructor
        // reads by position at slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterProfileBulletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the include, at local id 0, which is the only case
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (MergeTitleViewBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Sends the include's rebind requests to this binding, so the include is updated during
        // this binding's pass.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass in executeBindings() applies all values.
        invalidateAll();
    }

    /**
     * Collapses the flags to the invalidate-all bit 0x8, which both masks in executeBindings() contain, and does
     * the same for the include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Only schedules a pass; the values are applied later in executeBindings, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the include counts too, because this binding's pass runs it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 routes to the adapter and id 50 to the title. Any other id returns false, so the
        // caller knows the value was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAnswerAdapter((MultiAnswerAdapter) variable);
        }
        else if (50 == variableId) {
            setTitle((Title) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleView((MergeTitleViewBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1; other ids are ignored. Neither mask in executeBindings() tests 0x1, so the
     * include is refreshed only through executeBindingsOn.
     */
    public final boolean onChangeLayoutTitleView(MergeTitleViewBinding LayoutTitleView, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAnswerAdapter(@Nullable MultiAnswerAdapter answerAdapter) {
        this.mAnswerAdapter = answerAdapter;
        // The field is stored before the bit is set, so a pass that sees 0x2 reads the new
        // adapter. Example: 0x2 & 0xa is nonzero, so the adapter is applied, while 0x2 & 0xc is
        // zero, so the title is left alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter running during the pass sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiAnswerAdapter answerAdapter = mAnswerAdapter;
        Title title = this.mTitle;

        // 0xc is the title bit 0x4 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(answerAdapter);
        }
        // Runs the include's own pending pass right away, so the title just handed to it shows in
        // this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutTitleView
        flag 1 (0x2L): answerAdapter
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
