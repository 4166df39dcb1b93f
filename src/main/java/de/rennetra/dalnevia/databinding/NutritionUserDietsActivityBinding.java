/*
 * Makes a RelativeLayout the root of a view binding; getRoot returns the public rootView field as
 * last stored.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition user diets activity binding class.
 */
public final class NutritionUserDietsActivityBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
