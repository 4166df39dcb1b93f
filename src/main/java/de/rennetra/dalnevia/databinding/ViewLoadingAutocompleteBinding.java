/*
 * Exposes a FrameLayout held in rootView as the ViewBinding root, which getRoot returns unchanged.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadingAutocompleteBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
