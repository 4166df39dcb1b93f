/*
 * Declares the typed binding for the fragment_exercise_manual_tracking_info layout and the
 * factories that produce it. All inflate and bind overloads hand this layout id to the
 * data-binding library, which chooses the concrete binding registered for the layout. Overloads
 * without a component argument substitute DataBindingUtil's default component and then forward to
 * their component-taking counterparts.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FragmentExerciseManualTrackingInfoBinding extends ViewDataBinding {
  /**
   * Subclasses supply the sixteen views in this alphabetical parameter order; the two intensity
   * choices arrive as RadioButtons inside their own CardViews, and title is an EditText rather
   * than a TextView.
   */
  public FragmentExerciseManualTrackingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exerciseTitle, RadioButton high, TextView howIntensity,
      TextView intensityHighHint, CardView intensityHighParent, TextView intensityHighParentTitle,
      TextView intensityModerateHint, CardView intensityModerateParent,
      TextView intensityModerateTitle, TextView minutesLimitHint, RadioButton moderate,
      ConstraintLayout parentLayout, ProgressBar progress, TextView question, TextView saveExercise,
      EditText title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExerciseManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentExerciseManualTrackingInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_manual_tracking_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseManualTrackingInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseManualTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned tree.
    return ViewDataBinding.<FragmentExerciseManualTrackingInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_manual_tracking_info, null, false, component);
  }

  public static FragmentExerciseManualTrackingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseManualTrackingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast narrows the return type.
    return (FragmentExerciseManualTrackingInfoBinding)bind(component, view, R.layout.fragment_exercise_manual_tracking_info);
  }
}
