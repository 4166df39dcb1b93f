/*
 * Holds a ScrollView as the root view and returns that field from getRoot, the single ViewBinding
 * method.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegisterHelpFragmentBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
