/*
 * Converts a leaderboard response into LeaderboardUserData rows. The GroupChallenge argument may
 * be null, while the response and the returned list are declared non-null.
 */
package de.rennetra.dalnevia.network.features.challenges.model;

import de.rennetra.dalnevia.challenge.model.GroupChallenge;
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChallengeLeaderBoardInterface {
    @NotNull
    ArrayList<LeaderboardUserData> convertToLeaderBoard(@NotNull LeaderboardResponseData leaderboardResponseData, @Nullable GroupChallenge groupChallenge);
}
