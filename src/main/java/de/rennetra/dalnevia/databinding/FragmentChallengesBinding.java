/*
 * Exposes a SwipeRefreshLayout as the root of a view binding; getRoot returns the current value of
 * the publicly assignable rootView field.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentChallengesBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
