/*
 * Makes a ConstraintLayout the root of a view binding; getRoot returns the public rootView field
 * directly, as last assigned by callers.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition details activity binding class.
 */
public final class NutritionDetailsActivityBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
