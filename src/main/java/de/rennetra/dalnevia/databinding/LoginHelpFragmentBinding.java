/*
 * Exposes a ScrollView root through getRoot; the public rootView field stays null until something
 * assigns it.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginHelpFragmentBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
