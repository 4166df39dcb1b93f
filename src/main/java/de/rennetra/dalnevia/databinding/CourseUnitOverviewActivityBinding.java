/*
 * Gives view-binding access to a screen whose root is a FrameLayout, held in rootView and returned
 * by getRoot().
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CourseUnitOverviewActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
