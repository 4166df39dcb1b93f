/*
 * Declares the onboarding operations offered to callers. Question surveys are read as an
 * Observable list. Answers are written as an integer-keyed map of integer lists, either alone or
 * together with an onboarding profile. A user profile update completes the set.
 */
package de.rennetra.dalnevia.network.features.onboarding;

import de.rennetra.dalnevia.model.Survey;
import de.rennetra.dalnevia.onboarding.model.OnboardingProfile;
import de.rennetra.dalnevia.profile.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OnBoardingInteractorInterface {
    @NotNull
    Observable<List<Survey>> getOnboardingQuestions();

    @NotNull
    Completable answerQuestions(@NotNull HashMap<Integer, ArrayList<Integer>> answerMap);

    @NotNull
    Completable updateAnswersAndProfile(@NotNull HashMap<Integer, ArrayList<Integer>> answerMap, @NotNull OnboardingProfile onBoardingProfile);

    @NotNull
    Completable updateUserProfile(@NotNull UserProfile profile);
}
