/*
 * Hilt entry point installed in the fragment component; the base fragment casts its generated
 * component to this interface to inject an OnboardingSuccessFragment.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingSuccessFragment_GeneratedInjector {
  void injectOnboardingSuccessFragment(OnboardingSuccessFragment onboardingSuccessFragment);
}
