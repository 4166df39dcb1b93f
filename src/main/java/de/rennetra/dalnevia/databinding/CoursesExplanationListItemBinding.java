/*
 * Abstract data-binding base for the courses_explanation_list_item layout. It holds the bindable
 * course and the course image view, and leaves setCourse to a subclass. Its static inflate and
 * bind factories pass R.layout.courses_explanation_list_item to ViewDataBinding, either directly
 * or through an overload that adds the default component, and cast the result to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.course.model.Course;

public abstract class CoursesExplanationListItemBinding extends ViewDataBinding {

    /**
     * getCourse() reads this field, and a subclass's setCourse writes it.
     */
    @Bindable
    public Course mCourse;
    @NonNull
    public final ImageView courseImage;

    /**
     * Receives the title and subtitle TextViews as well, but stores only courseImage; the other
     * two are not kept by this class.
     */
    public CoursesExplanationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView courseImage, TextView courseSubTitle, TextView courseTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImage = courseImage;
    }
    /**
     * Get the course.
     */
    @Nullable
    public Course getCourse() {
        return mCourse;
    }
    public abstract void setCourse(@Nullable Course Course);
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout is this class or a
        // subclass of it.
        return (de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.courses_explanation_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.courses_explanation_list_item, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from this layout, instead of inflating a new
     * one.
     */
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding)ViewDataBinding.bind(component, view, R.layout.courses_explanation_list_item);
    }
}
