/*
 * The binding's whole layout is one Button; getRoot returns the public rootView field as currently
 * assigned.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition item user diet binding class.
 */
public final class NutritionItemUserDietBinding implements ViewBinding {
  @NonNull
  public Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
