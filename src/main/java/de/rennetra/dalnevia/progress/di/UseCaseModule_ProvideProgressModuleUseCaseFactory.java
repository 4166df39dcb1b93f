/*
 * Dagger factory: get() takes an ActivityDetailsRepository from its provider and passes it through
 * the static method to UseCaseModule.INSTANCE, which builds the use case.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase;

import javax.inject.Provider;

/**
 * Builds ProgressModuleUseCase on top of the ActivityDetailsRepository from the provider.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideProgressModuleUseCaseFactory implements Factory<ProgressModuleUseCase> {
  /**
   * Must be assigned before get(); each get() reads the repository from it again.
   */
  public Provider<ActivityDetailsRepository> activityDetailsRepositoryProvider;

  @Override
  public ProgressModuleUseCase get() {
    return provideProgressModuleUseCase(activityDetailsRepositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository.
   */
  public static ProgressModuleUseCase provideProgressModuleUseCase(
      ActivityDetailsRepository activityDetailsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Whether
    // repeated get() calls share one repository is decided by the provider's binding, not by this
    // factory.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProgressModuleUseCase(activityDetailsRepository));
  }
}
