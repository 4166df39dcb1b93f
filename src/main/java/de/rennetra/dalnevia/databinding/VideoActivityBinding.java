/*
 * ViewBinding with a FrameLayout root held in rootView, which getRoot returns without any check or
 * copy.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
