/*
 * Builds DiscoverModuleViewModel instances for Dagger. get() pulls one GetDiscoverDataUseCase, one
 * GetDiscoverTabDataUseCase and one CheckDebugModeUseCase from its three providers. It then hands
 * them to the static newInstance, which passes them to the view model constructor in that same
 * order.
 */
package de.rennetra.discover.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCase;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCase;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DiscoverModuleViewModel_Factory implements Factory<DiscoverModuleViewModel> {
  /**
   * The three provider fields are public and have no initial value, so every one must be assigned
   * before get() runs, or that call throws a NullPointerException.
   */
  public Provider<GetDiscoverDataUseCase> discoverDataUseCaseProvider;

  public Provider<GetDiscoverTabDataUseCase> discoverTabDataUseCaseProvider;

  public Provider<CheckDebugModeUseCase> checkDebugModeUseCaseProvider;

  @Override
  public DiscoverModuleViewModel get() {
    return newInstance(discoverDataUseCaseProvider.get(), discoverTabDataUseCaseProvider.get(), checkDebugModeUseCaseProvider.get());
  }

  public static DiscoverModuleViewModel newInstance(GetDiscoverDataUseCase discoverDataUseCase,
      GetDiscoverTabDataUseCase discoverTabDataUseCase,
      CheckDebugModeUseCase checkDebugModeUseCase) {
    return new DiscoverModuleViewModel(discoverDataUseCase, discoverTabDataUseCase, checkDebugModeUseCase);
  }
}
