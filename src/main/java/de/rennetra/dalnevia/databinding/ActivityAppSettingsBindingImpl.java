/*
 * Concrete binding for activity_app_settings. A static table assigns each view id a slot in a
 * 31-entry array that mapBindings fills from the root, and the constructor casts those slots into
 * the parent's views. No variables or expressions are bound, so the dirty-flag cycle stays
 * minimal: invalidateAll sets one bit and requests a rebind, executeBindings only clears the
 * flags, and hasPendingBindings reports whether any bit is set.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class ActivityAppSettingsBindingImpl extends ActivityAppSettingsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 30, while slot 0 is left for the root FrameLayout, which becomes
        // frameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataView, 1);
        sViewsWithIds.put(R.id.pl, 2);
        sViewsWithIds.put(R.id.accountArrow, 3);
        sViewsWithIds.put(R.id.n, 4);
        sViewsWithIds.put(R.id.m, 5);
        sViewsWithIds.put(R.id.dividerReminder, 6);
        sViewsWithIds.put(R.id.zl, 7);
        sViewsWithIds.put(R.id.reminderArrow, 8);
        sViewsWithIds.put(R.id.jf, 9);
        sViewsWithIds.put(R.id.hf, 10);
        sViewsWithIds.put(R.id.dividerConnectedApps, 11);
        sViewsWithIds.put(R.id.ql, 12);
        sViewsWithIds.put(R.id.connectedAppsArrow, 13);
        sViewsWithIds.put(R.id.r4, 14);
        sViewsWithIds.put(R.id.q4, 15);
        sViewsWithIds.put(R.id.dividerRate, 16);
        sViewsWithIds.put(R.id.yl, 17);
        sViewsWithIds.put(R.id.rateArrow, 18);
        sViewsWithIds.put(R.id.Qe, 19);
        sViewsWithIds.put(R.id.Pe, 20);
        sViewsWithIds.put(R.id.dividerHelp, 21);
        sViewsWithIds.put(R.id.vl, 22);
        sViewsWithIds.put(R.id.helpArrow, 23);
        sViewsWithIds.put(R.id.c9, 24);
        sViewsWithIds.put(R.id.a9, 25);
        sViewsWithIds.put(R.id.dividerVoucher, 26);
        sViewsWithIds.put(R.id.Al, 27);
        sViewsWithIds.put(R.id.Gl, 28);
        sViewsWithIds.put(R.id.Fl, 29);
        sViewsWithIds.put(R.id.Cl, 30);
    }

    /**
     * The 31 slots are the root plus thirty ids. For example, R.id.dataView maps to 1, so
     * bindings[1] is cast to ScrollView and passed as dataView.
     */
    public ActivityAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            );
        // Clears the layout tag that mapBindings read from the root view.
        this.frameLayout.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked, and any nonzero value
                // means work is pending.
                mDirtyFlags = 0x1L;
        }
        // Posts a pending rebind instead of running it now, so repeated invalidations merge into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
