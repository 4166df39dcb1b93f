/*
 * Holds the NestedScrollView root of the personal FAQ screen and hands it back unchanged from
 * getRoot.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ChallengePersonalFaqActivityBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
