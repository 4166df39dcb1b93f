/*
 * Base type for the progress streak binding. It keeps the streak count and label text views, the
 * CircularProgressBar, the icon view and the inner streak layout, together with the bindable
 * StreakDetails. setStreakDetails is abstract, and getStreakDetails returns whatever
 * mStreakDetails holds, which is null until it is set. The static inflate and bind methods build
 * an instance from view_progress_streak, and the overloads without a component pass
 * DataBindingUtil's default component to the ones that take one.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.progress.model.StreakDetails;
import de.rennetra.dalnevia.views.CircularProgressBar;

public abstract class ViewProgressStreakBinding extends ViewDataBinding {
  @NonNull
  public final TextView streakCountView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ImageView streakIconView;

  @NonNull
  public final ConstraintLayout streakLayout;

  @NonNull
  public final TextView streakLabelView;

  /**
   * Read back by getStreakDetails and written by an implementation of setStreakDetails.
   */
  @Bindable
  public StreakDetails mStreakDetails;

  /**
   * Of the views passed in, the six guidelines and streakSeparator are not kept as fields; the
   * other five are assigned below.
   */
  public ViewProgressStreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView streakCountView, CircularProgressBar progressBar, Guideline guideline,
      Guideline guide, Guideline guide2, Guideline guide3, Guideline guide4, Guideline guide5,
      ImageView streakIconView, ConstraintLayout streakLayout, TextView streakLabelView,
      View streakSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streakCountView = streakCountView;
    this.progressBar = progressBar;
    this.streakIconView = streakIconView;
    this.streakLayout = streakLayout;
    this.streakLabelView = streakLabelView;
  }

  public abstract void setStreakDetails(@Nullable StreakDetails streakDetails);

  @Nullable
  public StreakDetails getStreakDetails() {
    return mStreakDetails;
  }

  @NonNull
  public static ViewProgressStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal; the cast assumes the binding
    // returned is for view_progress_streak.
    return (ViewProgressStreakBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_progress_streak, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProgressStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return (ViewProgressStreakBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_progress_streak, null, false, component);
  }

  public static ViewProgressStreakBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the shorter inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressStreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_progress_streak layout for the cast to this type to
    // hold.
    return (ViewProgressStreakBinding)ViewDataBinding.bind(component, view, R.layout.view_progress_streak);
  }
}
