/*
 * Makes a ConstraintLayout the root of a view binding; getRoot returns whatever value the public
 * rootView field holds at call time.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding personal info fragment binding class.
 */
public final class OnboardingPersonalInfoFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
