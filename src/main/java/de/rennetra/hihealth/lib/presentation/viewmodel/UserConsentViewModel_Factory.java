/*
 * Dagger factory that builds a UserConsentViewModel from a GetTokenUseCase provider.
 */
package de.rennetra.hihealth.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class UserConsentViewModel_Factory implements Factory<UserConsentViewModel> {
  /**
   * Must be assigned before get, which dereferences it on every call. Each get asks the provider
   * anew, so the use case's binding scope decides whether instances are shared.
   */
  public Provider<GetTokenUseCase> tokenUseCaseProvider;

  @Override
  public UserConsentViewModel get() {
    return newInstance(tokenUseCaseProvider.get());
  }

  public static UserConsentViewModel newInstance(GetTokenUseCase tokenUseCase) {
    return new UserConsentViewModel(tokenUseCase);
  }
}
