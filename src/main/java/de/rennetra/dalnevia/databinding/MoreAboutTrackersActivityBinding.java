/*
 * Serves a NestedScrollView as the view-binding root; getRoot hands back the public, non-final
 * rootView field without any lookup.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The more about trackers activity binding class.
 */
public final class MoreAboutTrackersActivityBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
