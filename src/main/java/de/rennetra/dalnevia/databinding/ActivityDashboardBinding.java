/*
 * Wraps a layout rooted in a DrawerLayout and returns that root from getRoot under the ViewBinding
 * contract.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  public DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
