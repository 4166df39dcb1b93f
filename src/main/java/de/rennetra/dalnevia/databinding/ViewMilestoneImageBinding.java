/*
 * Base type for the milestone image binding. It holds the image view and three bindable values:
 * the MilestoneImage, plus a start and an end Integer that the subclass fills from one milestone
 * value. Both setters are abstract, while getMilestoneValue reads the end field and
 * getMilestoneImage reads mMilestoneImage. The static inflate and bind methods build an instance
 * from view_milestone_image, and the overloads without a component use DataBindingUtil's default
 * one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.challenge.model.MilestoneImage;

public abstract class ViewMilestoneImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView milestoneImageView;

  /**
   * Read when the pending changes are applied; setMilestoneValue in the subclass writes it.
   */
  @Bindable
  public Integer mMilestoneImageStart;

  /**
   * Source of the image URL the subclass loads into milestoneImageView; when null, the URL passed
   * on is null.
   */
  @Bindable
  public MilestoneImage mMilestoneImage;

  /**
   * After setMilestoneValue this matches mMilestoneImageStart, since both receive the same value.
   */
  @Bindable
  public Integer mMilestoneImageEnd;

  public ViewMilestoneImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, ImageView milestoneImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.milestoneImageView = milestoneImageView;
  }

  /**
   * Implemented in the subclass by storing the value in mMilestoneImageStart and mMilestoneImageEnd
   * and setting dirty bits 0x1 and 0x4.
   */
  public abstract void setMilestoneValue(@Nullable Integer milestoneValue);

  @Nullable
  public Integer getMilestoneValue() {
    // Because setMilestoneValue writes start and end together, this returns the last value set, or
    // null before any call.
    return mMilestoneImageEnd;
  }

  public abstract void setMilestoneImage(@Nullable MilestoneImage milestoneImage);

  @Nullable
  public MilestoneImage getMilestoneImage() {
    return mMilestoneImage;
  }

  @NonNull
  public static ViewMilestoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMilestoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal, and the result is cast to this
    // type.
    return (ViewMilestoneImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_milestone_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMilestoneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMilestoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // hierarchy.
    return (ViewMilestoneImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_milestone_image, null, false, component);
  }

  public static ViewMilestoneImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMilestoneImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_milestone_image layout for the cast to hold.
    return (ViewMilestoneImageBinding)ViewDataBinding.bind(component, view, R.layout.view_milestone_image);
  }
}
