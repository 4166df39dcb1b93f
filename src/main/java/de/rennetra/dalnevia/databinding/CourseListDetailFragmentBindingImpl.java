/*
 * Binds three variables, a course, a loading flag and an empty flag, onto the course detail views.
 * Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4), reports the property id
 * and asks for a rebind. executeBindings() later takes and clears the bits under the lock and
 * updates only the view groups whose mask is hit: texts from the course and its author, one view's
 * visibility from loading, and five visibilities from empty. invalidateAll() sets a bit that every
 * mask includes, which forces a full pass.
 */
package de.rennetra.dalnevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

/**
 * Generated data binding for the course detail screen. Views with an index of 12 or lower carry
 * binding expressions; indexes 13 to 21 only hold ids and are never written by executeBindings().
 */
public class CourseListDetailFragmentBindingImpl extends CourseListDetailFragmentBinding  {

    /**
     * Stays null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each listed view id to its slot in the array that mapBindings fills; the constructor
     * then reads slots 13 to 21 by position.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.image, 14);
        sViewsWithIds.put(R.id.diamondLayout, 15);
        sViewsWithIds.put(R.id.authorImage, 16);
        sViewsWithIds.put(R.id.conditionsBonusProgramText, 17);
        sViewsWithIds.put(R.id.buttonParentLayout, 18);
        sViewsWithIds.put(R.id.compose_view, 19);
        sViewsWithIds.put(R.id.btnEnroll, 20);
        sViewsWithIds.put(R.id.noDataLayout, 21);
    }

    // The no-data view, shown only while empty.
    @NonNull
    private final de.rennetra.dalnevia.views.noData.NoDataView mboundView21;

    /**
     * The 22 is the length of the bindings array, giving slots 0 to 21; 21 is the highest slot the
     * second constructor reads.
     */
    public CourseListDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public CourseListDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. The order of the arguments, not the slot numbers,
        // decides which base field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (de.rennetra.dalnevia.views.noData.NoDataView) bindings[21]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[13]
            );
        // The same NoDataView from slot 21 is also passed to super; this field keeps it so
        // executeBindings() can set its visibility.
        this.mboundView21 = (de.rennetra.dalnevia.views.noData.NoDataView) bindings[21];
        // The tags are cleared after mapping, so a view's tag never leaks into app code. Only
        // views that executeBindings() writes to appear in this list.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.headerLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag(root) runs before invalidateAll(), so the first scheduled pass already finds the root registered
        // with this binding.
        setRootTag(root);
        // The field initializer has already set every bit; this call narrows them to 0x8, which
        // still reaches every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the swap in executeBindings(), so a bit set here is either seen by
        // a running pass or kept for the next one.
        synchronized(this) {
                // 0x8 is the flag with no variable behind it. Setting only this bit still makes
                // every block in executeBindings() run, because each mask includes it: 0x9, 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        // This only schedules a pass; the views are not written in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 from invalidateAll(); only
            // executeBindings() resets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable de.rennetra.dalnevia.course.model.Course Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 is the same id that setVariable() routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCourse((de.rennetra.dalnevia.course.model.Course) variable);
        }
        else if (22 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setEmpty((java.lang.Boolean) variable);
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
        // Copying and then zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.rennetra.dalnevia.course.model.Course course = this.mCourse;
        java.lang.Boolean loading = this.mLoading;
        java.lang.Boolean empty = this.mEmpty;
        java.lang.String quote = null;
        java.lang.String authorName = null;
        java.lang.String description = null;
        java.lang.String subTitle = null;
        java.lang.String authorProfession = null;
        de.rennetra.dalnevia.course.model.Author courseAuthor = null;
        java.lang.String courseTitle = null;
        java.lang.String courseHunit = null;
        boolean loadingValue = false;
        int contentVisibility = 0;
        boolean emptyValue = false;
        int emptyHiddenVisibility = 0;
        int emptyShownVisibility = 0;

        // With a null course, every string stays null, and so do the author's name and profession,
        // because courseAuthor also stays null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (course != null) {
                    // read course.quote
                    quote = course.getQuote();
                    // read course.description
                    description = course.getDescription();
                    // read course.subTitle
                    subTitle = course.getSubTitle();
                    // read course.author
                    courseAuthor = course.getAuthor();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.hunit
                    courseHunit = course.getHunit();
                }
                // The author is read only when the course supplies one; a null author leaves the
                // name and profession null while the other course texts still come through.
                if (courseAuthor != null) {
                    // read course.author.name
                    authorName = courseAuthor.getName();
                    // read course.author.profession
                    authorProfession = courseAuthor.getProfession();
                }
        }
        // Example: loading true gives GONE; false or null gives VISIBLE, because safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(loading)
                loadingValue = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0xaL) != 0) {
                if(loadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(loading) ? View.GONE : View.VISIBLE
                contentVisibility = loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: empty true hides the three views given emptyHiddenVisibility and shows the two
        // given emptyShownVisibility; false or null does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(empty)
                emptyValue = ViewDataBinding.safeUnbox(empty);
            if((dirtyFlags & 0xcL) != 0) {
                if(emptyValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read safeUnbox(empty) ? View.GONE : View.VISIBLE
                emptyHiddenVisibility = emptyValue ? android.view.View.GONE : android.view.View.VISIBLE;
                // read safeUnbox(empty) ? View.VISIBLE : View.GONE
                emptyShownVisibility = emptyValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This block uses the same mask as the reading block, so it always writes the strings that
        // were just read, or nulls.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, authorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, authorProfession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, quote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, courseHunit);
        }
        // Only this one view depends on loading.
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconImage.setVisibility(contentVisibility);
        }
        // The three content views and loadingProgress with the no-data view always take opposite
        // visibilities from the single empty value.
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerLayout.setVisibility(emptyHiddenVisibility);
            this.dividerTop.setVisibility(emptyHiddenVisibility);
            this.dividerBottom.setVisibility(emptyHiddenVisibility);
            this.progressBar.setVisibility(emptyShownVisibility);
            this.mboundView21.setVisibility(emptyShownVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
