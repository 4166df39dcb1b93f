/*
 * Binds a CourseOverview onto three text views of a list item. setCourseOverview stores the value,
 * sets bit 0x1, reports property id 7 and requests a rebind. executeBindings() swaps the bits out
 * under the lock, reads the title, the subtitle and the hunit, and writes them with a leading "+"
 * on the hunit. invalidateAll() sets 0x2, which the 0x3 mask also covers, so the first pass always
 * runs.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class CoursesListItemBindingImpl extends CoursesListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are listed here; slots 1 to 3 are the text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.courseImage, 4);
        sViewsWithIds.put(R.id.activeDiamondIcon, 5);
        sViewsWithIds.put(R.id.diamondLayout, 6);
        sViewsWithIds.put(R.id.diamondIcon, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CoursesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CoursesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked; the argument order
        // decides which base field receives each slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Only the views that executeBindings() writes to have their tags cleared.
        this.courseSubTitle.setTag(null);
        this.courseTitle.setTag(null);
        this.hunit.setTag(null);
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; because 0x3 includes it, this alone
                // runs both blocks of executeBindings().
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
    public void setCourseOverview(@Nullable de.rennetra.dalnevia.course.model.CourseOverview CourseOverview) {
        this.mCourseOverview = CourseOverview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id that setCourseOverview reports; any other id returns false.
        if (7 == variableId) {
            setCourseOverview((de.rennetra.dalnevia.course.model.CourseOverview) variable);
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
        de.rennetra.dalnevia.course.model.CourseOverview courseOverview = this.mCourseOverview;
        java.lang.String hunit = null;
        java.lang.String courseHourUnitValue = null;
        java.lang.String courseSubTitle = null;
        java.lang.String courseTitle = null;

        // Example: hunit "2" gives "+2". With a null overview or a null hunit, string
        // concatenation turns null into the text "null", so the view shows "+null", while the
        // title and subtitle stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseOverview != null) {
                    // read courseOverview.subTitle
                    courseSubTitle = courseOverview.getSubTitle();
                    // read courseOverview.hunit
                    courseHourUnitValue = courseOverview.getHunit();
                    // read courseOverview.title
                    courseTitle = courseOverview.getTitle();
                }


                // read ("+") + (courseOverview.hunit)
                hunit = ("+") + (courseHourUnitValue);
        }
        // Uses the same mask as the reading block, so the three values written are those just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseSubTitle, courseSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hunit, hunit);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseOverview
        flag 1 (0x2L): null
    flag mapping end*/
}
