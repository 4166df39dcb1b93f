/*
 * Concrete binding for the mindful manual-tracking info layout, rooted in a ScrollView with eight
 * mapped child views and no bound variables. The two-argument constructor maps the view tree into
 * a nine-slot array, passes slots 1 to 8 to the superclass and keeps slot 0 as scrollView.
 * Rebinding is driven by one dirty flag under the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentMindfulManualTrackingInfoBindingImpl extends FragmentMindfulManualTrackingInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 8 follow the layout's view ids; for example mindfulMinutes takes slot 5 and
        // is cast to EditText in the constructor.
        viewIdMap =
                new android.util.SparseIntArray();
        viewIdMap.put(R.id.parentLayout, 1);
        viewIdMap.put(R.id.exerciseTitle, 2);
        viewIdMap.put(R.id.hint, 3);
        viewIdMap.put(R.id.question, 4);
        viewIdMap.put(R.id.mindfulMinutes, 5);
        viewIdMap.put(R.id.minutesLimitHint, 6);
        viewIdMap.put(R.id.saveExercise, 7);
        viewIdMap.put(R.id.progress, 8);
    }

    @NonNull
    public final ScrollView scrollView;
    /**
     * Nonzero means a rebind is pending; only 0 counts as clean.
     */
    public long dirtyFlags = -1;

    public FragmentMindfulManualTrackingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ScrollView in slot 0 and eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public FragmentMindfulManualTrackingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so exerciseTitle from
        // slot 2 comes first and progress from slot 8 sixth.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[5]
                , (TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Registers this binding as the root view's tag after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial value of -1 counts as pending until executeBindings() clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    // Clears the dirty flags; this layout has no variables to bind.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
