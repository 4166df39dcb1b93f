/*
 * Implements ViewBinding with a ViewFlipper as root; getRoot returns the public rootView field,
 * and no child views are exposed.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SessionQuizFragmentBinding implements ViewBinding {
  @NonNull
  public ViewFlipper rootView;

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

}
