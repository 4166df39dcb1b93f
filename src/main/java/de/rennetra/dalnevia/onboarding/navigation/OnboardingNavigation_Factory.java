/*
 * Dagger factory that builds a new OnboardingNavigation from the provided Context on each get
 * call.
 */
package de.rennetra.dalnevia.onboarding.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnboardingNavigation_Factory implements Factory<OnboardingNavigation> {
  public Provider<Context> contextProvider;

  @Override
  public OnboardingNavigation get() {
    // contextProvider must be assigned before get is called.
    return newInstance(contextProvider.get());
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static OnboardingNavigation newInstance(Context context) {
    return new OnboardingNavigation(context);
  }
}
