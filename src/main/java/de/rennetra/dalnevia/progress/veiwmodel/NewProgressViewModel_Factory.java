/*
 * Builds NewProgressViewModel for dependency injection. get pulls one instance from each of nine
 * providers and passes them to newInstance, which calls the constructor with the arguments in a
 * fixed order. No constructor here assigns the provider fields, so each must hold a provider
 * before get is called.
 */
package de.rennetra.dalnevia.progress.veiwmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.analytics.TrackerManagerInterface;
import de.rennetra.dalnevia.network.features.appconfig.AppConfig;
import de.rennetra.dalnevia.progress.domain.usecase.GetBAMUseCaseImpl;
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase;
import de.rennetra.dalnevia.progress.ui.mapper.ActivityCardmapper;
import de.rennetra.dalnevia.progress.ui.mapper.NewBAMMainUIMapper;
import de.rennetra.dalnevia.progress.ui.mapper.TrackerMapper;
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressScoreCardMapper;
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressUIMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class NewProgressViewModel_Factory implements Factory<NewProgressViewModel> {
  public Provider<ProgressModuleUseCase> progressModuleUseCaseProvider;

  public Provider<WeeklyProgressUIMapper> weeklyProgressUIMapperProvider;

  public Provider<WeeklyProgressScoreCardMapper> weeklyProgressScoreCardMapperProvider;

  public Provider<ActivityCardmapper> activityCardMapperProvider;

  public Provider<TrackerMapper> trackerMapperProvider;

  public Provider<TrackerManagerInterface> trackerManagerProvider;

  public Provider<NewBAMMainUIMapper> newBAMMainUIMapperProvider;

  public Provider<AppConfig> appConfigProvider;

  public Provider<GetBAMUseCaseImpl> getBAMUseCaseImplProvider;

  @Override
  public NewProgressViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared between view models
    // depends on each provider's scope. The get calls follow the constructor's parameter order.
    return newInstance(progressModuleUseCaseProvider.get(), weeklyProgressUIMapperProvider.get(), weeklyProgressScoreCardMapperProvider.get(), activityCardMapperProvider.get(), trackerMapperProvider.get(), trackerManagerProvider.get(), newBAMMainUIMapperProvider.get(), appConfigProvider.get(), getBAMUseCaseImplProvider.get());
  }

  /**
   * Static route that bypasses the providers and lets a caller pass all nine dependencies
   * directly; arguments must follow the NewProgressViewModel constructor's order.
   */
  public static NewProgressViewModel newInstance(ProgressModuleUseCase progressModuleUseCase,
      WeeklyProgressUIMapper weeklyProgressUIMapper,
      WeeklyProgressScoreCardMapper weeklyProgressScoreCardMapper,
      ActivityCardmapper activityCardMapper, TrackerMapper trackerMapper,
      TrackerManagerInterface trackerManager, NewBAMMainUIMapper newBAMMainUIMapper,
      AppConfig appConfig, GetBAMUseCaseImpl getBAMUseCaseImpl) {
    return new NewProgressViewModel(progressModuleUseCase, weeklyProgressUIMapper, weeklyProgressScoreCardMapper, activityCardMapper, trackerMapper, trackerManager, newBAMMainUIMapper, appConfig, getBAMUseCaseImpl);
  }
}
