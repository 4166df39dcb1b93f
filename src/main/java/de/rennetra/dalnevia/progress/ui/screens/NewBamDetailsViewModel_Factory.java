/*
 * Builds NewBamDetailsViewModel instances from eight dependencies: the progress-details,
 * activity-highlights and sharing-image use cases, the BAM timeline and highlights mappers, common
 * utils, a TimeLineViewTracker and a tracker manager. get() reads every provider field once per
 * call and passes the results to newInstance, which calls the constructor and can also be used
 * directly with ready objects. Every provider field must be assigned before get() runs, since a
 * null field throws NullPointerException.
 */
package de.rennetra.dalnevia.progress.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.analytics.TrackerManagerInterface;
import de.rennetra.dalnevia.progress.domain.usecase.GetActivityHighlightsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetSharingImageUseCase;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ActivityHighlightsPresenterMapper;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.BAMTimeLineMapperDomainToPresenter;
import de.rennetra.dalnevia.utils.CommonUtilsInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class NewBamDetailsViewModel_Factory implements Factory<NewBamDetailsViewModel> {
  public Provider<GetProgressDetailsUseCase> progressDetailsUseCaseProvider;

  /**
   * This BAM timeline mapper is the only dependency type that differs from
   * ProgressDetailsViewModel_Factory, which takes ProgressWeeklyTimeLineDomainToPresenter instead.
   */
  public Provider<BAMTimeLineMapperDomainToPresenter> timelineMapperProvider;

  public Provider<ActivityHighlightsPresenterMapper> highlightsMapperProvider;

  public Provider<GetActivityHighlightsUseCase> highlightsUseCaseProvider;

  public Provider<GetSharingImageUseCase> sharingImageUseCaseProvider;

  public Provider<CommonUtilsInterface> commonUtilsProvider;

  public Provider<TimeLineViewTracker> timeLineViewTrackerProvider;

  public Provider<TrackerManagerInterface> trackerManagerProvider;

  @Override
  public NewBamDetailsViewModel get() {
    // Arguments follow the constructor's parameter order, highlights mapper before highlights use
    // case and tracker manager last, which differs from ProgressDetailsViewModel_Factory's order.
    return newInstance(progressDetailsUseCaseProvider.get(), timelineMapperProvider.get(), highlightsMapperProvider.get(), highlightsUseCaseProvider.get(), sharingImageUseCaseProvider.get(), commonUtilsProvider.get(), timeLineViewTrackerProvider.get(), trackerManagerProvider.get());
  }

  public static NewBamDetailsViewModel newInstance(
      GetProgressDetailsUseCase progressDetailsUseCase,
      BAMTimeLineMapperDomainToPresenter timelineMapper,
      ActivityHighlightsPresenterMapper highlightsMapper,
      GetActivityHighlightsUseCase highlightsUseCase,
      GetSharingImageUseCase sharingImageUseCase, CommonUtilsInterface commonUtils,
      TimeLineViewTracker timeLineViewTracker, TrackerManagerInterface trackerManager) {
    return new NewBamDetailsViewModel(progressDetailsUseCase, timelineMapper, highlightsMapper, highlightsUseCase, sharingImageUseCase, commonUtils, timeLineViewTracker, trackerManager);
  }
}
