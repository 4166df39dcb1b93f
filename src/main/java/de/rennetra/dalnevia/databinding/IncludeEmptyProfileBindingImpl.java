/*
 * Binds the empty-profile include layout. It finds its views once at construction, sends a click
 * on the empty text to the listener, and sets the root layout's visibility from the showEmpty
 * value. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits in one step and applies only the view
 * updates that the set bits cover. The listener is read when the click happens, not during
 * binding.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.css.active365.R;

public class IncludeEmptyProfileBindingImpl extends IncludeEmptyProfileBinding implements de.rennetra.dalnevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that are found by id alone get slots in the bindings array: these two land at
        // indexes 2 and 3, which the constructor passes to the superclass as its third and second
        // text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i5, 2);
        sViewsWithIds.put(R.id.h5, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Starts at -1, with every bit set, so pending bindings are reported until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public IncludeEmptyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 is the empty text view,
        // and 2 and 3 are the views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IncludeEmptyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.emptyTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new de.rennetra.dalnevia.generated.callback.OnClickListener(this, 1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning false tells the caller that this layout has no such variable; for id 67, a
        // null or non-Boolean value throws when it is cast and unboxed.
        if (28 == variableId) {
            setListener((de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener) variable);
        }
        else if (67 == variableId) {
            setShowEmpty((boolean) variable);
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
        boolean showEmptyGet = mShowEmpty;
        // dirty bits: 0x1 listener, 0x2 showEmpty, 0x4 full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyTextView.setOnClickListener(mCallback3);
        }
        // Mask 0x6 means showEmpty or full rebind; a change to the listener alone (0x1) reaches
        // neither branch.
        if ((dirtyFlags & 0x6L) != 0) {
                    de.rennetra.dalnevia.utils.viewbinder.ViewsBinderKt.bindVisibility(this.rootLayout, showEmptyGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.rennetra.dalnevia.profile.ui.view.ProfileEmptyScreenListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onEmptyScreenAction();
        }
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
    public void setShowEmpty(boolean showEmpty) {
        this.mShowEmpty = showEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

}
