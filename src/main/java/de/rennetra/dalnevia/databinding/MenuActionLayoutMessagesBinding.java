/*
 * View binding that exposes a FrameLayout root through getRoot(), returning whatever the public
 * rootView field holds.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MenuActionLayoutMessagesBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
