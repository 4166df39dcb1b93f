/*
 * Serves a ScrollView as the root of a view binding; getRoot returns the public rootView field
 * exactly as stored.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding read more activity binding class.
 */
public final class OnboardingReadMoreActivityBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
