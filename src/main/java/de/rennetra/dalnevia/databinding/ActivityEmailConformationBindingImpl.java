/*
 * Implements the email confirmation binding: viewIdMap and mapBindings collect the layout's views
 * into a fourteen-slot array, the constructor hands chosen slots to the base class, and a
 * dirty-flag word decides what executeBindings writes. Bit 1 marks a changed message and bit 2 a
 * full invalidation; setMessage and invalidateAll set them under the object lock and request a
 * rebind. executeBindings takes and clears the flags in one locked step, then copies message into
 * messageText when either bit was set. The constructor ends with invalidateAll, so the first pass
 * always writes the text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.ui.custom.CircularProgressView;

public class ActivityEmailConformationBindingImpl extends ActivityEmailConformationBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means message changed and bit 2 means invalidateAll; every read and write happens
     * under this object's monitor.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Entries cover slots 2 to 13 only; slot 0 (the root) and slot 1 (messageText) are not
        // keyed by id here.
        sparseIntArray.put(R.id.Ck, 2);
        viewIdMap.put(R.id.gk, 3);
        viewIdMap.put(R.id.viewSeparatorOne, 4);
        viewIdMap.put(R.id.pk, 5);
        viewIdMap.put(R.id.nk, 6);
        viewIdMap.put(R.id.viewSeparatorTwo, 7);
        viewIdMap.put(R.id.ok, 8);
        viewIdMap.put(R.id.qk, 9);
        viewIdMap.put(R.id.f2, 10);
        viewIdMap.put(R.id.Ak, 11);
        viewIdMap.put(R.id.hk, 12);
        viewIdMap.put(R.id.progress, 13);
    }

    public ActivityEmailConformationBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        // The array length 14 must exceed the highest slot index used in the map and constructor,
        // which is 13.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 14, includedLayouts, viewIdMap));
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
            // Assigns rather than ORs: bit 2 alone makes executeBindings rewrite every bound
            // value, so a pending bit 1 does not need to survive.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false so the caller knows this layout has no
        // such variable.
        if (15 == variableId) {
            setMessage((String) variable);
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
    public void setMessage(@Nullable String message) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // value.
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Observers of property 15 are told first, then requestRebind asks the library to run
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setMessage racing with this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String message = this.message;
        // Mask 3 covers both bits: after setMessage("Hi") the flags are 1, 1 & 3 = 1, and the text
        // is set; after invalidateAll they are 2, 2 & 3 = 2, and it is set as well.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    public ActivityEmailConformationBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // Slot indices come from the layout order; bindings[1] is messageText and bindings[0] the
        // root.
        super(dataBindingComponent, view, 0, (TextView) bindings[10],
                (CircularProgressView) bindings[13], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[1],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[2],
                (View) bindings[4], (View) bindings[7]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // Triggers the first executeBindings, which writes the current message; that is null until
        // setMessage runs.
        invalidateAll();
    }
}
