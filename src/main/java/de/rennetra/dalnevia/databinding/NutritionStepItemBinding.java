/*
 * Serves a LinearLayout as the view-binding root; getRoot returns the public rootView field
 * exactly as assigned.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition step item binding class.
 */
public final class NutritionStepItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
