/*
 * ViewBinding rooted in a CustomSwipeToRefresh view; getRoot returns the public rootView field
 * exactly as it is set.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.rennetra.dalnevia.views.CustomSwipeToRefresh;

public final class TrainingFragmentBinding implements ViewBinding {
  @NonNull
  public CustomSwipeToRefresh rootView;

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }

}
