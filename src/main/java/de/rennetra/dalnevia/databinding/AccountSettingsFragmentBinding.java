/*
 * Wraps a layout rooted in a RelativeLayout and hands that root back through the ViewBinding
 * getRoot contract.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AccountSettingsFragmentBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
