/*
 * Concrete binding for the educational info layout: it finds the root ScrollView and eight
 * identified views, then passes those eight to the parent constructor while tracking a single
 * pending-rebind flag. The two-argument constructor has mapBindings fill an array from
 * sViewsWithIds and hands it to the array constructor. dirtyFlags is touched only under the
 * instance lock: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentEducationalInfoBindingImpl extends FragmentEducationalInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.conversion, 3);
        sViewsWithIds.put(R.id.points_layout, 4);
        sViewsWithIds.put(R.id.point_title, 5);
        sViewsWithIds.put(R.id.rd, 6);
        sViewsWithIds.put(R.id.progressPoint, 7);
        sViewsWithIds.put(R.id.progressDescription, 8);
    }

    // Non-zero while bindings are pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollViewView0;

    public FragmentEducationalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ScrollView at 0 and the eight mapped ids at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    public FragmentEducationalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order; for example,
        // conversion comes first from slot 3, and the view with id rd at slot 6 fills the points
        // parameter.
        super(bindingComponent, root, 0,
            (TextView) bindings[3],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (LinearLayout) bindings[4],
            (TextView) bindings[8],
            (TextView) bindings[7],
            (TextView) bindings[2]);

        this.scrollViewView0 = (ScrollView) bindings[0];
        // Resets the root's tag after mapBindings has read it.
        this.scrollViewView0.setTag(null);

        setRootTag(root);
        // Marks the new binding dirty and asks for its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, so 1 keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports true for every id and keeps no reference to the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass; no view is updated here.
            dirtyFlags = 0;
        }
    }
}
