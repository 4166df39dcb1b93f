/*
 * Fills the localize and navigation fields of a UserConsentFragment from two providers.
 * injectMembers asks each provider once per call and assigns the fields in that order, while the
 * static setters let a caller supply values directly. The fields are assigned directly, so they
 * must stay visible within this package.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.common.localize.Localize;
import de.rennetra.common.navigation.Navigation;
import de.rennetra.hihealth.lib.di.HiHealthNavigationQualifier;

import javax.inject.Provider;

@DaggerGenerated
public final class UserConsentFragment_MembersInjector implements MembersInjector<UserConsentFragment> {
  private final Provider<Localize> localizeProvider;
  private final Provider<Navigation> navigationProvider;

  public UserConsentFragment_MembersInjector(Provider<Localize> localizeProvider, Provider<Navigation> navigationProvider) {
    this.localizeProvider = localizeProvider;
    this.navigationProvider = navigationProvider;
  }

  /**
   * Each call fetches fresh values from the providers; whether they are new objects depends on how
   * each binding is scoped.
   */
  @Override
  public void injectMembers(UserConsentFragment instance) {
    injectLocalize(instance, localizeProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }
  @InjectedFieldSignature("de.rennetra.hihealth.lib.presentation.ui.UserConsentFragment.localize")
  public static void injectLocalize(UserConsentFragment instance, Localize localize) {
    instance.localize = localize;
  }

  /**
   * The qualifier means the Navigation bound under HiHealthNavigationQualifier, not an unqualified
   * one, is the value expected here.
   */
  @HiHealthNavigationQualifier
  @InjectedFieldSignature("de.rennetra.hihealth.lib.presentation.ui.UserConsentFragment.navigation")
  public static void injectNavigation(UserConsentFragment instance, Navigation navigation) {
    instance.navigation = navigation;
  }
}
