/*
 * Declares progress and rewards operations using two async models. Weekly progress, personal
 * challenges and both manual-tracking saves return Kotlin Flows. The remaining reads return RxJava
 * Observables, and code verification and document sending return Completable. Callers therefore
 * collect the Flows from a coroutine and subscribe to the Rx types.
 */
package de.rennetra.dalnevia.network.features.progress;

import de.rennetra.dalnevia.healthscore.model.HealthScore;
import de.rennetra.dalnevia.network.features.challenges.model.LastDate;
import de.rennetra.dalnevia.payout.model.Payout;
import de.rennetra.dalnevia.progress.model.ExerciseManualTracking;
import de.rennetra.dalnevia.progress.model.MindfulManualTracking;
import de.rennetra.dalnevia.progress.model.PersonalChallenges;
import de.rennetra.dalnevia.progress.model.ProgressCourseCards;
import de.rennetra.dalnevia.progress.model.SessionProgress;
import de.rennetra.dalnevia.progress.model.SubcategoryDetails;
import de.rennetra.dalnevia.progress.model.UserBalance;
import de.rennetra.dalnevia.progress.model.WeeklyProgress;
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistoryWithPage;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressInteractorInterface {
    @NotNull
    Flow<WeeklyProgress> getWeeklyProgress();

    /**
     * Both range bounds are nullable and may be passed as null.
     */
    @NotNull
    Observable<HealthScore> getHealthScore(@Nullable Date startDate, @Nullable Date endDate);

    @NotNull
    Flow<PersonalChallenges> getPersonalChallenges();

    /**
     * Paged read taking the page index and the number of entries per page.
     */
    @NotNull
    Observable<WeeklyProgressHistoryWithPage> getWeeklyProgressHistory(int page, int pageSize);

    @NotNull
    Observable<ProgressCourseCards> getCourseCardsDetail();

    @NotNull
    Observable<List<SessionProgress>> getSessionsProgress();

    @NotNull
    Observable<SubcategoryDetails> getSubcategoryDetails(int id);

    @NotNull
    Observable<LastDate> loadLastHealthKitDate(int lastSyncType);

    /**
     * Reports the save outcome as a Boolean emitted by the Flow, not just completion.
     */
    @NotNull
    Flow<Boolean> saveManualTracking(@NotNull ExerciseManualTracking exerciseManualTracking);

    @NotNull
    Flow<Boolean> saveMindfulManualTracking(@NotNull MindfulManualTracking mindfulManualTracking);

    @NotNull
    Completable verifyCode(@NotNull String code);

    @NotNull
    Observable<Payout> getPayout();

    @NotNull
    Observable<UserBalance> getUserBalance();

    /**
     * Both arguments are non-null strings identifying the request and the signer.
     */
    @NotNull
    Completable sendDocuments(@NotNull String requestId, @NotNull String signedBy);

}
