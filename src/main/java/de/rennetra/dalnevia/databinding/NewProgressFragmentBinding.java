/*
 * Uses the custom CustomSwipeToRefresh view as view-binding root; getRoot returns the public
 * rootView field exactly as it was assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.rennetra.dalnevia.views.CustomSwipeToRefresh;

/**
 * The new progress fragment binding class.
 */
public final class NewProgressFragmentBinding implements ViewBinding {
  @NonNull
  public CustomSwipeToRefresh rootView;

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }
}
