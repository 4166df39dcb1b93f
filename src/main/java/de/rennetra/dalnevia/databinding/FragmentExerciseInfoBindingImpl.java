/*
 * Concrete binding for the exercise info layout: it locates a root ScrollView plus fifteen
 * identified views and forwards those fifteen to the parent constructor. The two-argument
 * constructor has mapBindings fill an array sized for the root and every id in sViewsWithIds, then
 * delegates to the array constructor. A single dirtyFlags value, guarded by the instance lock,
 * records whether a rebind is pending: invalidateAll sets it and schedules the rebind, and
 * executeBindings clears it.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentExerciseInfoBindingImpl extends FragmentExerciseInfoBinding {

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
        sViewsWithIds.put(R.id.moderateTitle, 9);
        sViewsWithIds.put(R.id.moderateDescription, 10);
        sViewsWithIds.put(R.id.intensityTitle, 11);
        sViewsWithIds.put(R.id.intensityDescription, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.image, 14);
        sViewsWithIds.put(R.id.whoDescription, 15);
    }

    // Non-zero while bindings are pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollViewView0;

    public FragmentExerciseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root ScrollView at 0 plus ids mapped to 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    public FragmentExerciseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's alphabetical order, so slots are picked out of
        // sequence; for example, image comes second from slot 14, the untyped line from slot 13,
        // the view with id rd at slot 6 fills points, and whoDescription comes last from slot 15.
        super(bindingComponent, root, 0,
            (TextView) bindings[3],
            (ImageView) bindings[14],
            (TextView) bindings[12],
            (TextView) bindings[11],
            (View) bindings[13],
            (TextView) bindings[10],
            (TextView) bindings[9],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (LinearLayout) bindings[4],
            (TextView) bindings[8],
            (TextView) bindings[7],
            (TextView) bindings[2],
            (TextView) bindings[15]);

        this.scrollViewView0 = (ScrollView) bindings[0];
        // Resets the root's tag once mapBindings has used it.
        this.scrollViewView0.setTag(null);

        setRootTag(root);
        // Puts the new binding in the dirty state and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so 1 keeps hasPendingBindings true until
            // executeBindings zeroes it.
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
        // Answers true for any id; the value is not stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flag finishes the pass; no view is touched here.
            dirtyFlags = 0;
        }
    }
}
