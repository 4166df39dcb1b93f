/*
 * Implements the final onboarding binding for a layout with no bound variables: viewIdMap and
 * mapBindings gather eight views, the constructor hands them to the base class, and the dirty-flag
 * word only tracks whether an invalidation is pending. invalidateAll sets the flag and requests a
 * rebind. executeBindings has no values to write and simply clears the flags, after which
 * hasPendingBindings returns false again.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import com.airbnb.lottie.LottieAnimationView;

public class ActivityFinalOnboardingBindingImpl extends ActivityFinalOnboardingBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Only bit 1, set by invalidateAll, is used after construction; it is read and written under
     * this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids map to slots 1 to 7 and slot 0 holds the root, which is why the array size passed
        // below is 8.
        sparseIntArray.put(R.id.image, 1);
        viewIdMap.put(R.id.txtAllSetTitle, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.acceptUserProfilingCheck, 4);
        viewIdMap.put(R.id.userProfilingHint, 5);
        viewIdMap.put(R.id.activePoint, 6);
        viewIdMap.put(R.id.goTo, 7);
    }

    public ActivityFinalOnboardingBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdMap));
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored, since this binding has no
        // variables to apply.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ActivityFinalOnboardingBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] bindings) {
        // Slots follow viewIdMap: 4 is acceptUserProfilingCheck, 6 activePoint, 3 description, 7
        // goTo, 1 image, 0 the root, 2 txtAllSetTitle and 5 userProfilingHint.
        super(dataBindingComponent, view, 0, (CheckBox) bindings[4],
                (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[7],
                (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[5]);
        // Starts fully dirty; invalidateAll then sets the word to 1, so the first executeBindings
        // pass clears it.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
