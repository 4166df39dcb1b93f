/*
 * Exposes a CoordinatorLayout root through getRoot; rootView is a public non-final field that
 * stays null until something assigns it.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class JoinedTeamOverviewActivityBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
