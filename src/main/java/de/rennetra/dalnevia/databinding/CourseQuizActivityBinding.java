/*
 * Gives view-binding access to a screen whose root is a RelativeLayout, held in rootView and
 * returned by getRoot().
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CourseQuizActivityBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
