/*
 * Holds the LinearLayout root of a layout and returns it from getRoot, which ViewBinding requires
 * of every binding.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
