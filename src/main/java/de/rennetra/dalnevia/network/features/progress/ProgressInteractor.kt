/*
 * Wraps a Retrofit-generated ProgressService and turns its responses into the app's progress,
 * payout, health score, challenge and tracking models. Most methods return RxJava Observables or
 * Completables that run the request and the ProgressConverter mapping on the io scheduler and
 * deliver results on the Android main thread. Four methods return Kotlin Flows instead. Both save
 * methods apply flowOn(Dispatchers.IO) and share one private helper that blocks until the response
 * arrives. getPersonalChallenges and getWeeklyProgress apply no flowOn, so they run in the
 * collector's context.
 */
package de.rennetra.dalnevia.network.features.progress

import de.rennetra.dalnevia.healthscore.model.HealthScore
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertDataToPayoutRequestData
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertLastProcessedDateToLastDate
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToCourseCards
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToHealthScore
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToPayout
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToPersonalChallenges
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToSessionProgress
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToSubcategoryDetails
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToUserBalance
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertResponseToWeeklyProgress
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertToHealthScoreRequestData
import de.rennetra.dalnevia.network.features.progress.ProgressConverter.convertToVerifyCodeRequestData
import de.rennetra.dalnevia.network.features.progress.model.ManualTrackingRemoteData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.payout.model.Payout
import de.rennetra.dalnevia.progress.model.ExerciseManualTracking
import de.rennetra.dalnevia.progress.model.MindfulManualTracking
import de.rennetra.dalnevia.progress.model.PersonalChallenges
import de.rennetra.dalnevia.progress.model.ProgressCourseCards
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.progress.model.SubcategoryDetails
import de.rennetra.dalnevia.progress.model.UserBalance
import de.rennetra.dalnevia.progress.model.WeeklyProgress
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistoryWithPage
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The retrofitInstanceProvider goes to BaseInteractor, which supplies the retrofit used below. The
 * converter bundle is used only by the two manual-tracking save methods.
 */
class ProgressInteractor(
    retrofitInstanceProvider: RetrofitInstanceProvider,
    val resourceManagerInterface: ResourceManagerInterface,
    val converter: ProgressNetworkConverters,
) : BaseInteractor(retrofitInstanceProvider),
    ProgressInteractorInterface {

    /**
     * Created once per interactor and shared by every method, so all requests use the same
     * Retrofit setup.
     */
    private val service: ProgressService = retrofit.create(ProgressService::class.java)

    override fun getCourseCardsDetail(): Observable<ProgressCourseCards> {
        // subscribeOn(io) runs the request and the map off the main thread, and observeOn(main)
        // hands the converted result to subscribers on the UI thread. unsubscribeOn(io) keeps
        // disposal off the main thread. The other Rx methods repeat this chain.
        return service.getCourseCardsDetail()
            .map { response -> convertResponseToCourseCards(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getHealthScore(from: Date?, to: Date?): Observable<HealthScore> {
        // The request body is built when the method is called, not when the Observable is
        // subscribed, so re-subscribing reuses the same from/to values.
        val requestData = convertToHealthScoreRequestData(from, to)
        return service.getHealthScore(requestData)
            .map { convertResponseToHealthScore(it) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPayout(): Observable<Payout> {
        return service.getPayout()
            .map { response -> convertResponseToPayout(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPersonalChallenges(): Flow<PersonalChallenges> {
        return flow {
            // With no flowOn, the service call and the conversion run on whatever dispatcher
            // collects this flow. The converter also receives resourceManagerInterface.
            emit(convertResponseToPersonalChallenges(service.getPersonalChallenges(), resourceManagerInterface))
        }
    }

    override fun getSessionsProgress(): Observable<List<SessionProgress>> {
        return service.getSessionProgress()
            .map { response -> convertResponseToSessionProgress(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSubcategoryDetails(id: Int): Observable<SubcategoryDetails> {
        return service.getSubcategoryDetails(id)
            .map { response -> convertResponseToSubcategoryDetails(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUserBalance(): Observable<UserBalance> {
        return service.getUserBalance()
            .map { response -> convertResponseToUserBalance(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getWeeklyProgress(): Flow<WeeklyProgress> {
        return flow {
            // Like getPersonalChallenges, this runs in the collector's context and emits a single
            // converted value per collection.
            emit(convertResponseToWeeklyProgress(service.getWeeklyProgress()))
        }
    }

    override fun getWeeklyProgressHistory(
        page: Int,
        pageSize: Int
    ): Observable<WeeklyProgressHistoryWithPage> {
        // page and pageSize are forwarded unchanged. The mapping uses
        // WeeklyProgressHistoryConverter rather than ProgressConverter.
        return service.getWeeklyProgressHistory(page, pageSize)
            .map { response -> WeeklyProgressHistoryConverter.convertToWeeklyHistory(response) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadLastHealthKitDate(sourceId: Int): Observable<LastDate>{
        // sourceId is passed straight to the service, and the returned last processed date is
        // mapped into a LastDate.
        return service.healthKitLastDate(sourceId)
            .map { convertLastProcessedDateToLastDate(it) }
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveManualTracking(tracking: ExerciseManualTracking): Flow<Boolean> {
        return flow {
            // The exercise converter turns the domain tracking into ManualTrackingRemoteData. The
            // shared helper then sends it and emits one Boolean.
            emit(saveManualTracking(
                converter.exerciseManualActivityTrackingConverter(tracking)
            ))
        }.flowOn(Dispatchers.IO)
    }

    override fun saveMindfulManualTracking(tracking: MindfulManualTracking): Flow<Boolean> {
        return flow {
            // Same path as the exercise save, but it uses the mindful converter before the shared
            // helper.
            emit(saveManualTracking(
                converter.mindfulManualActivityTrackingConverter(tracking)
            ))
        }.flowOn(Dispatchers.IO)
    }

    // Blocks until the request finishes; callers run it on the IO dispatcher.
    private fun saveManualTracking(data: ManualTrackingRemoteData): Boolean {
        // If the request errors, execute rethrows, so the flow fails instead of emitting
        // false. False is emitted only for a completed response whose status is not successful.
        val result = service.saveManualTracking(data).execute()
        // Retrofit's isSuccessful is true for status codes 200 to 299. For example, 201 yields
        // true and 400 yields false.
        return result.isSuccessful
    }

    override fun sendDocuments(email: String, name: String): Completable {
        // Email and name are packed into one payout request body. The Completable carries no
        // value, only completion or error, observed on the main thread.
        return service.requestCashout(convertDataToPayoutRequestData(email, name))
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun verifyCode(code: String): Completable {
        // The code string is wrapped into a request body. Success or failure is signalled only by
        // the Completable completing or erroring.
        return service.verifyCode(convertToVerifyCodeRequestData(code))
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
