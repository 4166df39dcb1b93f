/*
 * Provides a ConstraintLayout as the view-binding root; getRoot simply returns whatever the
 * public, reassignable rootView field currently holds.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The messages detail activity binding class.
 */
public final class MessagesDetailActivityBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
