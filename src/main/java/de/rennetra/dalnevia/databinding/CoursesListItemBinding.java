/*
 * Abstract data-binding base for the courses_list_item layout, bound to a CourseOverview. It keeps
 * six of the eight views it receives and leaves setCourseOverview to a subclass. The static
 * inflate and bind factories pass R.layout.courses_list_item to ViewDataBinding and cast the
 * result to this type; the overloads without a component use DataBindingUtil's default one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.course.model.CourseOverview;

public abstract class CoursesListItemBinding extends ViewDataBinding {

    /**
     * getCourseOverview() reads this field, and the subclass setter writes it.
     */
    @Bindable
    public CourseOverview mCourseOverview;
    @NonNull
    public final ImageView activeDiamondIcon;
    @NonNull
    public final ImageView courseImage;
    @NonNull
    public final TextView courseSubTitle;
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final TextView hunit;
    @NonNull
    public final LinearLayout diamondLayout;

    /**
     * Eight views come in; diamondIcon and divider are not stored, so code using this class cannot
     * reach them through it.
     */
    public CoursesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView activeDiamondIcon, ImageView courseImage, TextView courseSubTitle, TextView courseTitle, TextView hunit, ImageView diamondIcon, LinearLayout diamondLayout, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeDiamondIcon = activeDiamondIcon;
        this.courseImage = courseImage;
        this.courseSubTitle = courseSubTitle;
        this.courseTitle = courseTitle;
        this.hunit = hunit;
        this.diamondLayout = diamondLayout;
    }
    /**
     * Get the courseOverview.
     */
    @Nullable
    public CourseOverview getCourseOverview() {
        return mCourseOverview;
    }
    public abstract void setCourseOverview(@Nullable CourseOverview CourseOverview);
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout is this class or a
        // subclass of it.
        return (de.rennetra.dalnevia.databinding.CoursesListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.courses_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CoursesListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.courses_list_item, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static de.rennetra.dalnevia.databinding.CoursesListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CoursesListItemBinding)ViewDataBinding.bind(component, view, R.layout.courses_list_item);
    }
}
