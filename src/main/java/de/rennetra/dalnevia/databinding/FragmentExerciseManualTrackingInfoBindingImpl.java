/*
 * Concrete binding for the manual exercise tracking layout: it finds the root ScrollView and
 * sixteen identified views, forwarding those sixteen to the parent constructor. The two-argument
 * constructor has mapBindings fill an array from sViewsWithIds, with the root in slot 0, then
 * delegates to the array constructor. Pending-rebind state lives in dirtyFlags and is changed only
 * under the instance lock: invalidateAll raises it and schedules a rebind, and executeBindings
 * lowers it.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentExerciseManualTrackingInfoBindingImpl extends FragmentExerciseManualTrackingInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.exerciseTitle, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.minutesLimitHint, 5);
        sViewsWithIds.put(R.id.howIntensity, 6);
        sViewsWithIds.put(R.id.intensityModerateParent, 7);
        sViewsWithIds.put(R.id.intensityModerateTitle, 8);
        sViewsWithIds.put(R.id.moderate, 9);
        sViewsWithIds.put(R.id.intensityModerateHint, 10);
        sViewsWithIds.put(R.id.intensityHighParent, 11);
        sViewsWithIds.put(R.id.intensityHighParentTitle, 12);
        sViewsWithIds.put(R.id.high, 13);
        sViewsWithIds.put(R.id.intensityHighHint, 14);
        sViewsWithIds.put(R.id.saveExercise, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    // Non-zero while bindings are pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollViewView0;

    public FragmentExerciseManualTrackingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root ScrollView at 0 and ids mapped to 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    
    public FragmentExerciseManualTrackingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order; for
        // example, exerciseTitle comes first from slot 2, high second from slot 13, and the
        // EditText title last from slot 4.
        super(bindingComponent, root, 0,
            (TextView) bindings[2],
            (RadioButton) bindings[13],
            (TextView) bindings[6],
            (TextView) bindings[14],
            (CardView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[10],
            (CardView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[5],
            (RadioButton) bindings[9],
            (ConstraintLayout) bindings[1],
            (ProgressBar) bindings[16],
            (TextView) bindings[3],
            (TextView) bindings[15],
            (EditText) bindings[4]);

        this.scrollViewView0 = (ScrollView) bindings[0];
        // Resets the root's tag once mapBindings has read it.
        this.scrollViewView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending; 1 keeps hasPendingBindings true until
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
        // Returns true for any id without retaining the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; no view changes here.
            dirtyFlags = 0;
        }
    }
}
