/*
 * Implements ViewBinding with a ConstraintLayout root, and getRoot returns the public rootView
 * field unchanged.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SessionActivityBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
