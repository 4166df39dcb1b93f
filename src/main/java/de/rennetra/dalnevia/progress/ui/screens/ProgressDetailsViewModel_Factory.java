/*
 * Builds ProgressDetailsViewModel instances from eight dependencies, the same set
 * NewBamDetailsViewModel_Factory uses except that the weekly timeline mapper replaces the BAM
 * timeline mapper. get() reads every provider field once per call and forwards the values to
 * newInstance, which calls the constructor and can also be used directly. All provider fields must
 * be assigned first, as dereferencing a null field throws NullPointerException.
 */
package de.rennetra.dalnevia.progress.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.analytics.TrackerManagerInterface;
import de.rennetra.dalnevia.progress.domain.usecase.GetActivityHighlightsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetSharingImageUseCase;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ActivityHighlightsPresenterMapper;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressWeeklyTimeLineDomainToPresenter;
import de.rennetra.dalnevia.utils.CommonUtilsInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class ProgressDetailsViewModel_Factory implements Factory<ProgressDetailsViewModel> {
  public Provider<GetProgressDetailsUseCase> progressDetailsUseCaseProvider;

  public Provider<ProgressWeeklyTimeLineDomainToPresenter> weeklyTimeLineProvider;

  public Provider<GetActivityHighlightsUseCase> getActivityHighlightsUseCaseProvider;

  public Provider<ActivityHighlightsPresenterMapper> highlightsMapperProvider;

  public Provider<TrackerManagerInterface> trackerManagerProvider;

  public Provider<CommonUtilsInterface> commonUtilsProvider;

  public Provider<GetSharingImageUseCase> sharingImageUseCaseProvider;

  /**
   * Supplies the TimeLineViewTracker, whose formatWeekLabel produces a non-null label from a date
   * string and a WeeklyProgressTimeWeekType.
   */
  public Provider<TimeLineViewTracker> timeLineViewTrackerProvider;

  @Override
  public ProgressDetailsViewModel get() {
    // Order here is progress use case, weekly mapper, highlights use case, highlights mapper,
    // tracker manager, utils, sharing image, view tracker; keep it aligned with newInstance when
    // editing.
    return newInstance(progressDetailsUseCaseProvider.get(), weeklyTimeLineProvider.get(), getActivityHighlightsUseCaseProvider.get(), highlightsMapperProvider.get(), trackerManagerProvider.get(), commonUtilsProvider.get(), sharingImageUseCaseProvider.get(), timeLineViewTrackerProvider.get());
  }

  public static ProgressDetailsViewModel newInstance(
      GetProgressDetailsUseCase progressDetailsUseCase,
      ProgressWeeklyTimeLineDomainToPresenter weeklyTimeLine,
      GetActivityHighlightsUseCase getActivityHighlightsUseCase,
      ActivityHighlightsPresenterMapper highlightsMapper,
      TrackerManagerInterface trackerManager, CommonUtilsInterface commonUtils,
      GetSharingImageUseCase sharingImageUseCase, TimeLineViewTracker timeLineViewTracker) {
    return new ProgressDetailsViewModel(progressDetailsUseCase, weeklyTimeLine, getActivityHighlightsUseCase, highlightsMapper, trackerManager, commonUtils, sharingImageUseCase, timeLineViewTracker);
  }
}
