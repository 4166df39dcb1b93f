/*
 * Provides a ConstraintLayout as the view-binding root; getRoot returns the public rootView field
 * directly, as callers last assigned it.
 */
package de.rennetra.dalnevia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding question fragment binding class.
 */
public final class OnboardingQuestionFragmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
