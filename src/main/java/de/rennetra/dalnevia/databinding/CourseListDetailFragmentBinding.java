/*
 * Declares the abstract data binding class for the course list detail fragment. It exposes the
 * fragment's text, image, divider, progress and container views, plus three bindable variables: a
 * course and nullable loading and empty flags. Subclasses must implement the setters that assign
 * those variables. The static inflate overloads build the view tree from the layout, and the bind
 * overloads wrap an existing one. The overloads without a component fill in DataBindingUtil's
 * default component and call the deprecated forms, which pass the layout id to ViewDataBinding.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.course.model.Course;
import de.rennetra.dalnevia.views.noData.NoDataView;

public abstract class CourseListDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the course given to setCourse; Java leaves it null until a value is assigned.
   */
  @Bindable
  public Course mCourse;

  /**
   * A boxed Boolean, so it may be null as well as true or false, and setLoading accepts null.
   */
  @Bindable
  public Boolean mLoading;

  @Bindable
  public Boolean mEmpty;

  /**
   * Takes twenty-two views in a fixed order but keeps as fields only the thirteen views the class
   * exposes, so subclasses must pass their views in exactly this parameter order.
   */
  public CourseListDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView6, TextView titleText, TextView subtitleText,
      Button button, LinearLayout linearLayout5, ComposeView composeView4, TextView captionText,
      TextView detailText, TextView valueText, TextView labelText, ConstraintLayout headerLayout,
      TextView footerText, TextView noteText, ImageView iconImage, LinearLayout linearLayout6,
      View dividerTop, View dividerBottom, ImageView imageView7, NoDataView noDataView,
      ProgressBar progressBar, ConstraintLayout contentLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
    this.noteText = noteText;
    this.iconImage = iconImage;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  /**
   * Subclasses decide how a new course is stored and whether bindings are refreshed; callers may
   * pass null.
   */
  public abstract void setCourse(@Nullable Course course);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  /**
   * Uses the default component; with attachToRoot set to false, root only supplies layout
   * parameters and the returned tree is not added to it.
   */
  @NonNull
  public static CourseListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseListDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_list_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseListDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached.
    return (CourseListDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_list_detail_fragment, null, false, component);
  }

  public static CourseListDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return (CourseListDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.course_list_detail_fragment);
  }
}
