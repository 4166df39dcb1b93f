/*
 * Provides a ConstraintLayout root for a view binding; getRoot returns whatever value the public
 * rootView field holds at call time.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The native tracker status panel binding class.
 */
public final class NativeTrackerStatusPanelBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
