/*
 * Binds a layout rooted in a ConstraintLayout; getRoot hands back the public rootView field, which
 * callers can reassign.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GarlerexWebViewFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
