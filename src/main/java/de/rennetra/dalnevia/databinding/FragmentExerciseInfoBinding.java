/*
 * Declares the typed binding for the fragment_exercise_info layout along with its inflate and bind
 * factories. Every factory reaches the data-binding library with this layout id, and the library
 * selects the concrete binding for that layout. Overloads lacking a component argument first
 * obtain DataBindingUtil's default component and then call the overload that takes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FragmentExerciseInfoBinding extends ViewDataBinding {
  /**
   * Subclasses pass the fifteen views in this alphabetical parameter order; line is typed as a
   * plain View rather than a widget subclass.
   */
  public FragmentExerciseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conversion, ImageView image, TextView intensityDescription, TextView intensityTitle,
      View line, TextView moderateDescription, TextView moderateTitle,
      ConstraintLayout parentLayout, TextView pointTitle, TextView points,
      LinearLayout pointsLayout, TextView progressDescription, TextView progressPoint,
      TextView title, TextView whoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentExerciseInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree stays detached until the caller adds it.
    return ViewDataBinding.<FragmentExerciseInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_info, null, false, component);
  }

  public static FragmentExerciseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding registered for this layout id; the cast narrows the result to
    // this type.
    return (FragmentExerciseInfoBinding)bind(component, view, R.layout.fragment_exercise_info);
  }
}
