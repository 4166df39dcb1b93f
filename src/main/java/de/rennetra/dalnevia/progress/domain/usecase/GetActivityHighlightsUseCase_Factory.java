/*
 * Builds GetActivityHighlightsUseCase for Dagger from one ActivityDetailsRepository provider.
 * get() resolves the repository and passes it through newInstance to the constructor, creating a
 * new use case per call. repositoryProvider must be non-null before get().
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;

import javax.inject.Provider;

@DaggerGenerated()
public final class GetActivityHighlightsUseCase_Factory implements Factory<GetActivityHighlightsUseCase> {
  public Provider<ActivityDetailsRepository> repositoryProvider;

  @Override
  public GetActivityHighlightsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActivityHighlightsUseCase newInstance(ActivityDetailsRepository repository) {
    return new GetActivityHighlightsUseCase(repository);
  }
}
