/*
 * Exposes a ConstraintLayout as the view-binding root; getRoot simply returns the public,
 * non-final rootView field without any lookup.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The news item list binding class.
 */
public final class NewsItemListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
