/*
 * Exposes a CustomSwipeToRefresh root through the ViewBinding getRoot contract by returning the
 * public rootView field as is.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.rennetra.dalnevia.views.CustomSwipeToRefresh;

public final class RewardsFragmentBinding implements ViewBinding {

  @NonNull
  public CustomSwipeToRefresh rootView;

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }

}
