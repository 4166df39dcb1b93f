/*
 * Provides a RelativeLayout as the view-binding root; getRoot returns the public, reassignable
 * rootView field exactly as it is stored.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition ingredient picker activity binding class.
 */
public final class NutritionIngredientPickerActivityBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
