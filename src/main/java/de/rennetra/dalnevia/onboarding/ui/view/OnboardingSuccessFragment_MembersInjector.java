/*
 * Dagger members injector that fills a fragment's localize and navigation fields from two
 * providers. injectMembers takes one value from each provider per call, and each static helper
 * writes a single field, so the helpers can also be called on their own.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.common.localize.Localize;
import de.rennetra.dalnevia.onboarding.navigation.OnboardingNavigation;

@DaggerGenerated
public final class OnboardingSuccessFragment_MembersInjector implements MembersInjector<OnboardingSuccessFragment> {
  private final Provider<Localize> localizeProvider;
  private final Provider<OnboardingNavigation> navigationProvider;

  public OnboardingSuccessFragment_MembersInjector(Provider<Localize> localizeProvider, Provider<OnboardingNavigation> navigationProvider) {
    this.localizeProvider = localizeProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public void injectMembers(OnboardingSuccessFragment instance) {
    // Each get is a fresh provider call; whether it returns a shared instance depends on the
    // binding's scope.
    injectLocalize(instance, localizeProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

    @InjectedFieldSignature("de.rennetra.dalnevia.onboarding.ui.view.OnboardingSuccessFragment.localize")
    public static void injectLocalize(OnboardingSuccessFragment instance, Localize localize){
        instance.localize = localize;
    }

  @InjectedFieldSignature("de.rennetra.dalnevia.onboarding.ui.view.OnboardingSuccessFragment.navigation")
  public static void injectNavigation(OnboardingSuccessFragment instance, OnboardingNavigation navigation) {
    instance.navigation = navigation;
  }
}
