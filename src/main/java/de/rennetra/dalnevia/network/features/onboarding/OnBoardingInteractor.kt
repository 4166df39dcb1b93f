/*
 * Wraps the onboarding network service for callers. Each method converts its input with
 * OnBoardingConverter, makes one service call, and returns an Rx stream that subscribes on the io
 * scheduler and delivers results on the Android main thread. Request bodies are built as soon as a
 * method is called, on the caller's thread, while the conversion of the questions response runs
 * inside the stream.
 */
package de.rennetra.dalnevia.network.features.onboarding

import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.onboarding.model.OnboardingProfile
import de.rennetra.dalnevia.profile.model.UserProfile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class OnBoardingInteractor(
    retrofitInstanceProvider: RetrofitInstanceProvider
) : BaseInteractor(retrofitInstanceProvider), OnBoardingInteractorInterface {

    /**
     * Created once per interactor from the inherited retrofit instance.
     */
    private val service = retrofit.create(OnBoardingService::class.java)

    /**
     * The map comes before observeOn, so converting the response into Survey objects runs on the
     * io thread, not the main thread.
     */
    override fun getOnboardingQuestions(): Observable<List<Survey>> =
        service.getQuestions(0)
            .map { OnBoardingConverter.convertResponseToSurvey(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun answerQuestions(answers: HashMap<Int, ArrayList<Int>>): Completable =
        service.answerQuestions(
            OnBoardingConverter.convertAnswersToRequestData(
                answers
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateAnswersAndProfile(
        answers: HashMap<Int, ArrayList<Int>>,
        profileData: OnboardingProfile
    ): Completable =
        service.updateProfileWithOnBoarding(
            OnBoardingConverter.convertAnswersAndProfileToRequestData(
                answers,
                profileData
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends profile statistics only, with no onboarding answers, and unlike the onboarding path it
     * includes the birthday.
     */
    override fun updateUserProfile(profile: UserProfile): Completable =
        service.updateProfileWithBAMInfo(
            OnBoardingConverter.convertUserProfileToRequestData(
                profile
            )
        ).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
