/*
 * Gives a FAQ list row's ConstraintLayout root a typed holder, and getRoot simply returns the
 * rootView field as assigned.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChallengePersonalFaqListItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
