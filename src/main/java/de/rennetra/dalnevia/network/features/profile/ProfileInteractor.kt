/*
 * Wraps the Retrofit ProfileService in RxJava streams for avatar, profile, user-detail, opt-in and
 * user-data requests. Each method builds a request body or maps the response with ProfileConverter
 * or the injected SurveyAndProfileConverter. The network work is subscribed on the io scheduler,
 * and results and errors are delivered on the Android main thread. The avatar methods chain
 * several calls with andThen, so each later call starts only after the previous one completes.
 */
package de.rennetra.dalnevia.network.features.profile

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.profile.model.SurveyAndProfileConverter
import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileRequestData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.PersonalInfo
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.utils.CommonUtilsKotlin

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ProfileInteractor(
    retrofitInstanceProvider: RetrofitInstanceProvider,
    val surveyAndProfileConverter: SurveyAndProfileConverter
) : BaseInteractor(retrofitInstanceProvider), ProfileInteractorInterface {

    /**
     * The service is created once per interactor from the retrofit instance inherited from
     * BaseInteractor, and every method below shares it.
     */
    private val service: ProfileService = retrofit.create(ProfileService::class.java)

    /**
     * The Completable emits no value; success or failure of the delete reaches the subscriber on
     * the main thread.
     */
    override fun deleteAvatar(): Completable = service.deleteAvatar()
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun deleteUserHelsana(): Completable = service.deleteUserHelsana()
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The raw response is mapped by the injected converter. unsubscribeOn also moves disposal of
     * the upstream onto io.
     */
    override fun getProfileWithOnboardingDetails(token: AuthToken?): Observable<UserProfileWithOnBoarding> =
        service.getProfileWithOnBoarding()
            .map {
                surveyAndProfileConverter.convertSurveyToProfile(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The token is not sent with this request; it is only copied into the resulting User by the
     * converter.
     */
    override fun getUserDetails(token: AuthToken?): Observable<User> =
        service.getUserDetails()
            .map {
                ProfileConverter.convertResponseToUser(it, token)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gender strings other than exactly "male" or "female" arrive as a null gender after this
     * mapping.
     */
    override fun getUserProfile(): Observable<PersonalInfo> =
        service.getUserProfile()
            .map {
                ProfileConverter.convertResponseToPersonalInfo(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The caller's request body is sent as is, unlike saveUserProfile, which builds one from
     * separate fields.
     */
    override fun patchUserProfile(profile: UpdateProfileRequestData): Completable =
        service.updateUserProfile(profile)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The email is wrapped in UserDataRequestData; requestSendUserData sends the same body to a
     * different service method.
     */
    override fun requestDeleteUserData(email: String): Completable =
        service.deleteUserData(ProfileConverter.convertEmailToUserDataRequestData(email))
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun requestSendUserData(email: String): Completable =
        service.userSendData(ProfileConverter.convertEmailToUserDataRequestData(email))
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The avatar URL is always passed as null here, so this update never carries an avatar value.
     */
    override fun saveUserProfile(
        gender: Gender?,
        birthYear: Int?,
        height: Int?,
        weight: Int?,
        nickname: String?,
        useNickname: Boolean?
    ): Completable = service.updateUserProfile(
        ProfileConverter.convertToProfileRequestData(
            gender,
            birthYear,
            height,
            weight,
            nickname,
            null,
            useNickname
        )
    )
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun setOptIns(
        userOptIns: String,
        optIn: Boolean
    ): Completable = service.setOptIns(
        ProfileConverter.convertDataToOptInsRequestData(
            userOptIns,
            optIn
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())

    /**
     * "avatar" is the multipart part name. Because of andThen, the profile fetch starts only after
     * the upload completes; if the upload fails, the fetch is skipped and the error is emitted
     * instead.
     */
    override fun uploadAvatar(file: File): Observable<PersonalInfo> =
        service.uploadAvatar(
            CommonUtilsKotlin.createImagePart(
                file,
                "avatar"
            )
        )
            .andThen(service.getUserProfile())
            .map {
                ProfileConverter.convertResponseToPersonalInfo(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The order is upload, then send the profile update, then reload the profile, with results on
     * the main thread.
     */
    override fun uploadAvatarAndUserProfile(
        file: File,
        profile: UpdateProfileRequestData
    ): Observable<PersonalInfo> = service.uploadAvatar(
        CommonUtilsKotlin.createImagePart(
            file,
            "avatar"
        )
    )
        .subscribeOn(Schedulers.io())
        .andThen(service.updateUserProfile(profile))
        .andThen(service.getUserProfile())
        .map {
            // What gets converted and emitted is the profile returned by the final fetch, not the
            // submitted request body. An error in the upload or the update skips every later call.
            ProfileConverter.convertResponseToPersonalInfo(it)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
