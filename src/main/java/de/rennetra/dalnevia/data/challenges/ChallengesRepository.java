/*
 * Contract for a challenge data source that exposes results through MutableLiveData holders:
 * personal challenges, group challenge data, available challenges, tracker info, errors and screen
 * state. Callers start loads with the refresh methods, passing their own CompositeDisposable, and
 * observe the holders for results.
 */
package de.rennetra.dalnevia.data.challenges;

import androidx.lifecycle.MutableLiveData;

import de.rennetra.dalnevia.challenge.model.AvailableChallengeData;
import de.rennetra.dalnevia.challenge.model.GroupChallenge;
import de.rennetra.dalnevia.challenge.model.GroupChallengeData;
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo;
import de.rennetra.dalnevia.challenge.model.TrackerInfo;
import de.rennetra.dalnevia.data.Listing;
import de.rennetra.dalnevia.network.utils.HThrowable;
import de.rennetra.dalnevia.utils.ScreenState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChallengesRepository {
    @NotNull
    MutableLiveData<List<PersonalChallengeInfo>> getPersonalChallenges();

    @NotNull
    MutableLiveData<GroupChallengeData> getGroupChallengeData();

    /**
     * Unlike the holders, returns a Listing built from the player id, sort key, sort order and
     * filter, with the caller's disposable passed along.
     */
    @NotNull
    Listing<GroupChallenge> queryGroupChallenges(int playerId, @NotNull ChallengeSortBy sortBy, @NotNull ChallengeSortOrder sortOrder, @NotNull ChallengeFilter challengeFilter, @NotNull CompositeDisposable disposable);

    @NotNull
    MutableLiveData<AvailableChallengeData> getAvailableChallenges();

    @NotNull
    MutableLiveData<TrackerInfo> getTrackerInfo();

    /**
     * Takes a count rather than a player id, unlike refreshChallenges below.
     */
    void refreshGroupChallenges(int count,@NotNull CompositeDisposable compositeDisposable);

    void refreshChallenges(int playerId,@NotNull CompositeDisposable compositeDisposable);

    @NotNull
    MutableLiveData<HThrowable> getErrors();

    @NotNull
    MutableLiveData<ScreenState<Boolean>> getScreenState();
}
