/*
 * Implements the explanation list item binding with no view updates. The constructor maps four
 * slots, keeps the root LinearLayout and marks a full pass; setCourse only stores the course, and
 * executeBindings() just resets the dirty bits. Only variable id 5 is accepted.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

/**
 * Implementation in which the layout has no binding expressions, so executeBindings() only clears the dirty
 * bits.
 */
public class CoursesExplanationListItemBindingImpl extends CoursesExplanationListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the image and the two texts; slot 0 is the root.
        sViewsWithIds.put(R.id.courseImage, 1);
        sViewsWithIds.put(R.id.courseTitle, 2);
        sViewsWithIds.put(R.id.courseSubTitle, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CoursesExplanationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CoursesExplanationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared right after.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, per the flag mapping; it is enough
                // to make hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable de.rennetra.dalnevia.course.model.Course Course) {
        // Stores the value without setting a dirty bit or reporting the property, so no rebind
        // follows from this call.
        this.mCourse = Course;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the course variable; any other id returns false.
        if (5 == variableId) {
            setCourse((de.rennetra.dalnevia.course.model.Course) variable);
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
        synchronized(this) {
            // No view is written; the pass only clears the bits, so hasPendingBindings() turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
