/*
 * Declares the rewards operations the app calls as RxJava streams. Reads emit a loaded model
 * through an Observable. Actions such as the detail button click or the survey answer return a
 * Completable that only signals success or failure.
 */
package de.rennetra.dalnevia.network.features.rewards;

import de.rennetra.dalnevia.network.features.challenges.model.LastDate;
import de.rennetra.dalnevia.rewards.model.HUnitDetails;
import de.rennetra.dalnevia.rewards.model.Rewards;
import de.rennetra.dalnevia.rewards.model.TotalSteps;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface RewardsInteractorInterface {
    @NotNull Observable<Rewards> getRewardsService();

    /**
     * The int metric travels with the photo file, and the call gives back no payload, only
     * completion or an error.
     */
    @NotNull Completable uploadPhoto(int metric, @NotNull File file);

    @NotNull Observable<LastDate>loadLastHealthKitDate(int metric);

    @NotNull Observable<TotalSteps> getTotalSteps(@NotNull String startDate);

    @NotNull Observable<HUnitDetails> getHUnitDetails();

    @NotNull Completable rewardsDetailCtaBtnClick(@NotNull String rewardId);

    @NotNull Completable sendSurveyResponseID(int responseId);



}
