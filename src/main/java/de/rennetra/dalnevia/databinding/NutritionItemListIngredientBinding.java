/*
 * The binding's root is a single TextView; getRoot returns the public rootView field without any
 * child lookup.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nutrition item list ingredient binding class.
 */
public final class NutritionItemListIngredientBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
