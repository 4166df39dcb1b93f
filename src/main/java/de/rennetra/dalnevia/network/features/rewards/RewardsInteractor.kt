/*
 * Exposes the rewards endpoints as RxJava streams. Each method calls the Retrofit service and,
 * where needed, maps the response through RewardsConverter. It then subscribes and unsubscribes on
 * the io scheduler and delivers results on the Android main thread. No request is sent until the
 * caller subscribes, and each new subscription issues a new call.
 */
package de.rennetra.dalnevia.network.features.rewards

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.Rewards
import de.rennetra.dalnevia.rewards.model.TotalSteps

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class RewardsInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) :
    BaseInteractor(retrofitInstanceProvider), RewardsInteractorInterface {

    /**
     * The Retrofit proxy is created once per interactor from the retrofit instance supplied
     * through BaseInteractor.
     */
    private val service = retrofit.create(RewardsService::class.java)
    private val converter = RewardsConverter

    override fun getRewardsService(): Observable<Rewards> {
        // Because map sits before observeOn, the conversion runs on the io thread. Only the
        // finished Rewards is delivered on the main thread.
        return service.getRewards()
            .map { response ->
                converter.convertResponseToRewardsSection(response)
            }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun rewardsDetailCtaBtnClick(url: String): Completable {
        // The url is inserted as the whole request path without re-encoding, so a value with
        // slashes reaches the server as a multi-segment path.
        return service.rewardsDetailCtaBtnClick(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun sendSurveyResponseID(responseId: Int): Completable {
        return service.sendSurveyResponseID(responseId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun uploadPhoto(id: Int, imageFile: File): Completable {
        // The image is sent under the multipart field name "file", with the module id in the path.
        return service.uploadPhoto(
            id, RewardsConverter.convertFileToMultipart(
                imageFile,
                "file"
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    override fun getTotalSteps(activity: String): Observable<TotalSteps> {
        // The service fixes the range to WEEK. Only the activity type varies per call.
        return service.getTotalSteps(activityType = activity)
            .map { response ->
                RewardsConverter.convertResponseToTotalSteps(
                    response
                )
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadLastHealthKitDate(dataSourceId: Int): Observable<LastDate> {
        // Only the data source id is passed, so the service's default tracking type "steps" is
        // used.
        return service.healthKitLastDate(dataSourceId)
            .map {
                RewardsConverter.convertLastProcessedDateToLastDate(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getHUnitDetails(): Observable<HUnitDetails> {
        return service.getHUnitDetails().map {
            RewardsConverter.convertHUitDetailsResponseToHUnit(it)
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
