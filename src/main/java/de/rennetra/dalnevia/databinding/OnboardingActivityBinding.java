/*
 * Serves a FrameLayout as the view-binding root; getRoot returns whatever the public rootView
 * field holds.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding activity binding class.
 */
public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
