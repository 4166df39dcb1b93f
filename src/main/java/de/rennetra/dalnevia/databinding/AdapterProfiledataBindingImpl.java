/*
 * Puts a Title into an included title view and a ProfileDataAdapter into a RecyclerView under a
 * ConstraintLayout root. Setters and invalidateAll only mark bits in mDirtyFlags and request a
 * rebind. executeBindings reads the marked bits once, clears them and pushes the selected values
 * to the views. The included titleView is kept in step: it is invalidated, checked for pending
 * work, given the lifecycle owner and rebound at the end of each pass.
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

import de.rennetra.dalnevia.profile.adapter.ProfileDataAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public class AdapterProfiledataBindingImpl extends AdapterProfiledataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three-slot table puts the title include at slot 2, under the root at slot 0, built
        // from R.layout.merge_title_view. Slot 1 remains for the RecyclerView.
        sIncludes.setIncludes(0, new String[]{"merge_title_view"}, new int[]{2}, new int[]{R.layout.merge_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AdapterProfiledataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-argument constructor relies on mapBindings having filled slots 0 to 2 in this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterProfiledataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MergeTitleViewBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Routes the include's rebind requests here, so titleView is refreshed inside this
        // binding's pass.
        setContainedBinding(this.titleView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, since 0x8 matches both masks in executeBindings().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits rather than adding to them, because the single
                // invalidate bit already selects every update.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well makes its next pass redo all of its own bindings.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also makes this binding report work, since only executeBindingsOn in
        // this binding's pass clears it.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false, so a caller can try other bindings. Ids 2 and 50 cast
        // their value, which throws ClassCastException on a wrong type.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((ProfileDataAdapter) variable);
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
                return onChangeTitleView((MergeTitleViewBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. That bit is not tested in executeBindings(); titleView refreshes through
     * executeBindingsOn.
     */
    public final boolean onChangeTitleView(MergeTitleViewBinding TitleView, int fieldId) {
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
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(@Nullable ProfileDataAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable Title title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x4 hits only mask 0xc, so a title change sets the title again without setting
            // the adapter again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileDataAdapter adapter = mAdapter;
        Title title = mTitle;

        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setTitle(title);
        }
        // 0xa is the adapter bit 0x2 plus 0x8, so the RecyclerView adapter is replaced only when
        // it changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        ViewDataBinding.executeBindingsOn(titleView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): adapter
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
