/*
 * Retrofit endpoint declarations for onboarding: one GET reads questions filtered by an integer
 * type, one POST submits answers, and two PUTs write the user profile. RxJava types carry each
 * result, with Completable for calls whose response body is not read.
 */
package de.rennetra.dalnevia.network.features.onboarding;

import de.rennetra.dalnevia.network.features.onboarding.model.AnswerQuestionsRequestData;
import de.rennetra.dalnevia.network.features.onboarding.model.GetQuestionsResponseData;
import de.rennetra.dalnevia.network.features.onboarding.model.UpdatedOnboardingAnswerAndProfile;
import de.rennetra.dalnevia.network.features.onboarding.model.UpdatedOnboardingProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OnBoardingService {
    @GET("ehealth/questions")
    @NotNull
    Observable<GetQuestionsResponseData> getQuestions(@Query("type") int type);

    @POST("ehealth/questions/answer")
    @NotNull
    Completable answerQuestions(@Body @NotNull AnswerQuestionsRequestData answerQuestionsRequestData);

    /**
     * Shares verb and path with updateProfileWithBAMInfo; only the body type differs, so the
     * method chosen decides which fields are sent.
     */
    @PUT("ehealth/v1/user-profile")
    @NotNull
    Completable updateProfileWithOnBoarding(@Body @NotNull UpdatedOnboardingAnswerAndProfile profile);

    @PUT("ehealth/v1/user-profile")
    @NotNull
    Completable updateProfileWithBAMInfo(@Body @NotNull UpdatedOnboardingProfile profile);
}
