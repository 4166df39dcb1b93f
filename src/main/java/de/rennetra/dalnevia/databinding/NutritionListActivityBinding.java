/*
 * Exposes a ConstraintLayout as the root of a view binding; getRoot returns the public rootView
 * field as last assigned by callers.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition list activity binding class.
 */
public final class NutritionListActivityBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
