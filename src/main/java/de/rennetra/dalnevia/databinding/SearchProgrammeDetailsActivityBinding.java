/*
 * Implements ViewBinding with a CoordinatorLayout root; getRoot returns the public rootView field,
 * and no child views are exposed.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchProgrammeDetailsActivityBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
