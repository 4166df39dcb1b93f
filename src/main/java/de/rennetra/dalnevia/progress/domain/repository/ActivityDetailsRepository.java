/*
 * Declares the data-access contract for the progress feature. It covers activity details, weekly
 * progress, BAM main data, activity highlights, a sharing image, tracker details and a weekly
 * activity timeline, each delivered as a Flow. Only four methods wrap their payload in Result; the
 * other four emit the bare model, so their collectors get no error value inside the stream.
 * ActivityDetailsRepositoryImpl_Factory builds the implementation.
 */
package de.rennetra.dalnevia.progress.domain.repository;

import android.net.Uri;

import de.rennetra.dalnevia.challenge.model.TrackerDetails;
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork;
import de.rennetra.dalnevia.progress.data.model.ActivityHighlightsNetworkData;
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork;
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork;
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType;
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimelineRequestType;
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain;
import de.rennetra.dalnevia.utils.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a suspend function seen from Java: the last parameter receives the result, and
 * the returned Object is either the Flow or a suspension marker, which is why every return is
 * typed Object.
 */
public interface ActivityDetailsRepository {

    Object getActivityDetails(@NotNull Continuation<? super Flow<ActivityDetailsNetwork>> $completion);

    Object getWeeklyProgress(@NotNull Continuation<? super Flow<WeeklyProgressNetwork>> $completion);

    /**
     * Emits the bare NewBAMMainNetwork; getBAMMainResult carries the same type inside Result.
     */
    Object getBAMMain(@NotNull Continuation<? super Flow<NewBAMMainNetwork>> $completion);

    /**
     * timeWeekType is a plain String here, unlike the typed WeeklyProgressTimeWeekType that
     * getWeeklyActivity takes.
     */
    Object getActivityHighlights(@NotNull String timeWeekType, @NotNull Continuation<? super Flow<Result<ActivityHighlightsNetworkData>>> $completion);

    /**
     * Uri is also the type that SharingImageFile.saveSharingImage returns, and the
     * implementation's factory injects a SharingImageFile.
     */
    Object fetchSharingImage(@NotNull String timeWeekType, @NotNull Continuation<? super Flow<Result<Uri>>> $completion);

    /**
     * Matches the Flow<Result<NewBAMMainNetwork>> type that GetBamUseCase declares, so a failure
     * can reach the collector as a value.
     */
    Object getBAMMainResult(@NotNull Continuation<? super Flow<Result<NewBAMMainNetwork>>> $completion);

    Object getTrackerDetails(@NotNull Continuation<? super Flow<TrackerDetails>> $completion);

    /**
     * period is the only nullable argument in this interface; startDate is a String whose format
     * is not fixed by this signature.
     */
    Object getWeeklyActivity(@Nullable String period, @NotNull WeeklyProgressTimeWeekType chartType, @NotNull WeeklyProgressTimelineRequestType requestType, @NotNull String startDate, @NotNull Continuation<? super Flow<Result<WeeklyActivityDomain>>> $completion);
}
