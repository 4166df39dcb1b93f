/*
 * Exposes a ConstraintLayout as the view-binding root; getRoot simply returns the public,
 * reassignable rootView field without any lookup.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding fragment binding class.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
