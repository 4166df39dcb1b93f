/*
 * Gives ViewBinding access to a FrameLayout root view, held in the public rootView field and
 * returned unchanged by getRoot.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegisterHelpActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
