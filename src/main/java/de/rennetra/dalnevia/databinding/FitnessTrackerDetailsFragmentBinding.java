/*
 * Declares the typed binding for the fitness_tracker_details_fragment layout and keeps its
 * ComposeView and Toolbar as final fields. Every inflate and bind overload ends in the
 * data-binding library with that one layout id, which lets the library choose the concrete binding
 * for the layout. Overloads without a component argument fetch DataBindingUtil's default component
 * first and then call their component-taking twin. Callers go through these factories, so the
 * views are already located when the constructor runs.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FitnessTrackerDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores both views exactly as the subclass found them; being final, the fields never change
   * afterwards.
   */
  public FitnessTrackerDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FitnessTrackerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FitnessTrackerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FitnessTrackerDetailsFragmentBinding>inflateInternal(inflater, R.layout.fitness_tracker_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FitnessTrackerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FitnessTrackerDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree is detached and the caller must place it.
    return ViewDataBinding.<FitnessTrackerDetailsFragmentBinding>inflateInternal(inflater, R.layout.fitness_tracker_details_fragment, null, false, component);
  }

  public static FitnessTrackerDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FitnessTrackerDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding registered for this layout id; the cast narrows its general
    // return type.
    return (FitnessTrackerDetailsFragmentBinding)bind(component, view, R.layout.fitness_tracker_details_fragment);
  }
}
