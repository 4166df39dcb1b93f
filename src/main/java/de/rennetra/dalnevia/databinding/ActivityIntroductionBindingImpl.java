/*
 * Implements the introduction binding by wiring the two buttons to the bindable callback through
 * click listeners that carry a source id. The constructor builds one listener per button with ids
 * 1 and 2. executeBindings installs them on primaryButton and secondaryButton only when
 * invalidation bit 2 is set, which the constructor's invalidateAll guarantees for the first pass.
 * On a tap, _internalCallbackOnClick maps the id to onSignUpClicked or onLoginClicked on whatever
 * callback is current at that moment, so setCallback only stores the value, sets bit 1, notifies
 * observers and requests a rebind.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.generated.callback.OnClickListener;
import de.rennetra.dalnevia.signup.custom.AnimatedBgImage;
import de.rennetra.dalnevia.signup.ui.IntroductionViewsCallback;

public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding implements OnClickListener.Listener {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means callback changed and bit 2 means full invalidation; accessed under this object's
     * lock.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener primaryClickListener;

    @Nullable
    public final View.OnClickListener secondaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the background is looked up by id; slots 0 to 2 are the root and the two buttons,
        // hence the array size of 4.
        sparseIntArray.put(R.id.bg, 3);
    }

    public ActivityIntroductionBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is a variable of this layout; any other id returns false.
        if (66 == variableId) {
            setCallback((IntroductionViewsCallback) variable);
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

    @Override // de.rennetra.dalnevia.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        IntroductionViewsCallback introductionViewsCallback;
        // sourceId 1 comes from the primary button and calls onSignUpClicked, and 2 comes from the
        // secondary button and calls onLoginClicked; any other id, or a null callback, does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2 && (introductionViewsCallback = this.callback) != null) {
                introductionViewsCallback.onLoginClicked();
            }
        } else {
            // Copying the field to a local makes the null check and the call see the same value
            // even if setCallback runs concurrently.
            IntroductionViewsCallback introductionViewsCallback2 = this.callback;
            if (introductionViewsCallback2 != null) {
                introductionViewsCallback2.onSignUpClicked();
            }
        }
    }

    @Override
    public void setCallback(@Nullable IntroductionViewsCallback introductionViewsCallback) {
        this.callback = introductionViewsCallback;
        synchronized (this) {
            // Bit 1 is set, but executeBindings only checks bit 2, so a new callback rewrites
            // nothing; the listeners look the callback up on each click.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 2 means only invalidateAll triggers the install; for example, flags 1 from
        // setCallback gives 1 & 2 = 0, and the pass skips it.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    public ActivityIntroductionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AnimatedBgImage) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 here must match the branches in _internalCallbackOnClick.
        this.primaryClickListener = new OnClickListener(this, 1);
        this.secondaryClickListener = new OnClickListener(this, 2);
        // Runs after both listeners exist, so the first executeBindings, seeing flags 2, installs
        // non-null listeners.
        invalidateAll();
    }
}
