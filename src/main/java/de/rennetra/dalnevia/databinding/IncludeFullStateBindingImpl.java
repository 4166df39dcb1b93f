/*
 * Implements the full-state include binding. A click on the action text goes to the empty-screen
 * listener, the empty flag drives the root layout's visibility, the scroll position goes to a
 * recycler divider binder, and the adapter is set on the recycler view. Each setter records one
 * dirty bit under the object lock, announces the change and requests a rebind. executeBindings
 * takes and clears the bits in one step and applies only the updates whose bits are set; 0x10
 * forces all of them. The ids in setVariable and notifyPropertyChanged must match for each setter.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class IncludeFullStateBindingImpl extends IncludeFullStateBinding implements de.rennetra.dalnevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This view is the only one found by id alone; it takes slot 3 and is passed to the
        // superclass as its third text view.
        sViewsWithIds.put(R.id.um, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Starts at -1 so bindings count as pending until invalidateAll narrows the value to the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public IncludeFullStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IncludeFullStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the action text and slot 1 the recycler view; if they were passed in another
        // order, the casts would throw ClassCastException.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.actionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new de.rennetra.dalnevia.generated.callback.OnClickListener(this, 1);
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
        synchronized (this) {
                // Every mask tested in executeBindings includes 0x10, so the first pass sets the
                // click listener, the visibility, the divider and the adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setScrollPosition((Integer) variable);
        }
        else if (25 == variableId) {
            setAdapter((de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter) variable);
        }
        else if (28 == variableId) {
            setListener((de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener) variable);
        }
        else if (67 == variableId) {
            setEmptyFlag((Boolean) variable);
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
        java.lang.Boolean emptyFlag = mEmptyFlag;
        de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter adapter = mAdapter;
        java.lang.Integer scrollPosition = mScrollPosition;
        boolean emptyFlagBoolean = false;

        // dirty bits: 0x1 listener, 0x2 emptyFlag, 0x4 adapter, 0x8 scrollPosition, 0x10 full rebind
        if ((dirtyFlags & 0x12L) != 0) {
                if (emptyFlag != null) {
                    emptyFlagBoolean = emptyFlag.booleanValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt.bindVisibility(this.rootLayout, emptyFlagBoolean);
        }
        // Mask 0x18 means scrollPosition or full rebind; a null position is passed on as null.
        if ((dirtyFlags & 0x18L) != 0) {
            de.rennetra.dalnevia.utils.viewbinder.RecyclerViewBinderKt.bindDividerDrawable(this.recyclerView, scrollPosition);
        }
        // Mask 0x14 means adapter or full rebind; a null adapter is set as well, which removes any
        // adapter the recycler view had.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With a null listener the click does nothing, and setListener needs no view update
        // because the field is read here.
        if (listenerJavaLangObjectNull) {
            listener.onEmptyScreenAction();
        }
    }

    @Override
    public void setScrollPosition(@Nullable Integer ScrollPosition) {
        // Each setter stores the field before asking for a rebind, because executeBindings reads
        // the field after it takes the dirty bits.
        this.mScrollPosition = ScrollPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setEmptyFlag(@Nullable Boolean EmptyFlag) {
        this.mEmptyFlag = EmptyFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

}
