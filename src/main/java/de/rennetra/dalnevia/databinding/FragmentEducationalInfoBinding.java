/*
 * Declares the typed binding for the fragment_educational_info layout together with the factories
 * that create it. Each inflate and bind overload ends in the data-binding library with that layout
 * id, letting the library pick the concrete binding registered for it. Overloads that take no
 * component substitute DataBindingUtil's default component and then delegate to their
 * component-taking counterparts.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public abstract class FragmentEducationalInfoBinding extends ViewDataBinding {
  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by name rather
   * than the order in which the views were found.
   */
  public FragmentEducationalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conversion, ConstraintLayout parentLayout, TextView pointTitle,
      TextView points, LinearLayout pointsLayout, TextView progressDescription,
      TextView progressPoint, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only borrows its layout
    // parameters.
    return ViewDataBinding.<FragmentEducationalInfoBinding>inflateInternal(inflater, R.layout.fragment_educational_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEducationalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached for the caller to attach.
    return ViewDataBinding.<FragmentEducationalInfoBinding>inflateInternal(inflater, R.layout.fragment_educational_info, null, false, component);
  }

  public static FragmentEducationalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEducationalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast narrows the general result.
    return (FragmentEducationalInfoBinding)bind(component, view, R.layout.fragment_educational_info);
  }
}
