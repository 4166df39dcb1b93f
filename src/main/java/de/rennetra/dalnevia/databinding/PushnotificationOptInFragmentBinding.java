/*
 * Exposes the CoordinatorLayout at the root of a layout through ViewBinding's getRoot, reading it
 * straight from the public rootView field.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class PushnotificationOptInFragmentBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
