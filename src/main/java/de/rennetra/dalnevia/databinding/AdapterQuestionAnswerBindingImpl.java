/*
 * Wires a Title into an included title view and a ProfileQuesAnswerAdapter into a RecyclerView,
 * using variable id 50 for the title and 52 for the adapter. Setters record a dirty bit and
 * request a rebind. executeBindings consumes the bits in one locked step before it touches the
 * views. The included titleView shares invalidation, pending checks and the lifecycle owner, and
 * is flushed at the end of every pass.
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

import de.rennetra.dalnevia.profile.adapter.ProfileQuesAnswerAdapter;
import de.rennetra.dalnevia.profile.model.Title;

public class AdapterQuestionAnswerBindingImpl extends AdapterQuestionAnswerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 2 receives the binding of the merge_title_view include found under the root at slot
        // 0, and the RecyclerView takes slot 1.
        sIncludes.setIncludes(0, new String[]{"merge_title_view"}, new int[]{2}, new int[]{R.layout.merge_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AdapterQuestionAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterQuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the include, the single case that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (MergeTitleViewBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Routes the include's rebind requests to this binding, so the include is refreshed inside
        // this binding's pass.
        setContainedBinding(this.titleView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to find these views, now that the fields hold them.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so executeBindings() sets both title and adapter on its first run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 alone covers every update in executeBindings().
                mDirtyFlags = 0x8L;
        }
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
        // The include's pending work counts as well, since this binding's pass is what runs it.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here the adapter answers to id 52, not 2, and setAdapter notifies 52. Other ids return
        // false, and a value of the wrong type fails at the cast.
        if (50 == variableId) {
            setTitle((Title) variable);
        }
        else if (52 == variableId) {
            setAdapter((ProfileQuesAnswerAdapter) variable);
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
     * Only field id 0 sets 0x1. executeBindings() never tests that bit and refreshes titleView through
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
    public void setTitle(@Nullable Title title) {
        this.mTitle = title;
        synchronized(this) {
            // Example: setTitle alone leaves the flags at 0x4. 0x4 & 0xc is nonzero and 0x4 & 0xa
            // is zero, so only titleView.setTitle runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ProfileQuesAnswerAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        // Only schedules the pass, so several setters called in a row lead to one executeBindings
        // that carries all their bits.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits that a setter
            // sets in the meantime survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileQuesAnswerAdapter adapter = mAdapter;
        Title title = mTitle;

        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Runs the include's pending pass now, so the title set above appears in this same pass.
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
