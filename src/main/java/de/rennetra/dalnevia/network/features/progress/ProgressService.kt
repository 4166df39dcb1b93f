/*
 * Declares the Retrofit HTTP endpoints for courses, progress summaries, weekly progress, health
 * scores, wallet balance, cash-out, payment verification and manual activity tracking. Three call
 * styles are mixed: suspend functions return the parsed body directly, RxJava Observable or
 * Completable methods run only when subscribed, and the Call method must be executed or enqueued
 * by its caller. Every path is relative and resolves against the base URL of the Retrofit instance
 * that builds this interface.
 */
package de.rennetra.dalnevia.network.features.progress

import de.rennetra.dalnevia.network.features.progress.model.CourseCardResponseData
import de.rennetra.dalnevia.network.features.progress.model.HealthScoreResponseData
import de.rennetra.dalnevia.network.features.progress.model.ManualTrackingRemoteData
import de.rennetra.dalnevia.network.features.progress.model.PayoutRequestData
import de.rennetra.dalnevia.network.features.progress.model.PayoutResponseData
import de.rennetra.dalnevia.network.features.progress.model.PersonalChallengesResponseData
import de.rennetra.dalnevia.network.features.progress.model.ProgressSummaryResponseData
import de.rennetra.dalnevia.network.features.progress.model.SessionProgressResponseData
import de.rennetra.dalnevia.network.features.progress.model.SubcategoryDetailsResponseData
import de.rennetra.dalnevia.network.features.progress.model.UserBalanceResponseData
import de.rennetra.dalnevia.network.features.progress.model.VerifyCodeRequestData
import de.rennetra.dalnevia.network.features.progress.model.WeeklyProgressHistoryResponse
import de.rennetra.dalnevia.network.features.progress.model.WeeklyProgressResponseData
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProgressService {

    @GET("chlg/v3/challenges/personal-challenges")
    suspend fun getPersonalChallenges(): PersonalChallengesResponseData

    @GET("ehealth/v1/courses/me")
    fun getCourseCardsDetail(): Observable<CourseCardResponseData>

    @GET("ehealth/v2/users/me/user-activity")
    fun getSessionProgress(): Observable<List<SessionProgressResponseData>>

    /**
     * The nullable return type lets an empty response body resolve to null instead of failing the
     * call.
     */
    @GET("ehealth/progress")
    suspend fun getProgressSummary(): ProgressSummaryResponseData?

    @GET("ehealth/progress/subcategories/{subcategoryId}")
    fun getSubcategoryDetails(
        @Path("subcategoryId") subcategoryId: Int,
    ): Observable<SubcategoryDetailsResponseData>

    /**
     * Callers that omit type send "steps" in the {type} segment.
     */
    @GET("atc/data-sources/{dataSourceId}/tracking/{type}")
    fun healthKitLastDate(
        @Path("dataSourceId") dataSourceId: Int,
        @Path("type") type: String = "steps"
    ): Observable<DataSourceLastProcessedDateData>

    @GET("ehealth/progress/wallet")
    fun getPayout(): Observable<PayoutResponseData>

    @GET("tms/account/balance")
    fun getUserBalance(): Observable<UserBalanceResponseData>

    /**
     * Completable carries only success or failure, and the response body is discarded.
     */
    @POST("ehealth/progress/cash-out")
    fun requestCashout(
        @Body data: PayoutRequestData,
    ): Completable

    /**
     * A suspend call with a non-null type, so a failed request or empty body surfaces as an
     * exception in the calling coroutine.
     */
    @GET("rewards/weekly-progress")
    suspend fun getWeeklyProgress(): WeeklyProgressResponseData

    /**
     * Both values are sent as ?page=&size= query parameters, and WeeklyProgressHistoryConverter
     * turns the returned page block into a Page.
     */
    @GET("rewards/weekly-progress/history")
    fun getWeeklyProgressHistory(
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
    ): Observable<WeeklyProgressHistoryResponse>

    /**
     * The value is appended straight after "scores" with no slash, so the caller supplies any
     * separator, e.g. "/weekly" gives "ehealth/scores/weekly"; encoded = true keeps characters
     * such as '/' from being percent-escaped.
     */
    @GET("ehealth/scores{range}")
    fun getHealthScore(@Path("range", encoded = true) range: String): Observable<HealthScoreResponseData>

    /**
     * Like requestCashout, only success or failure reaches the subscriber.
     */
    @POST("ehealth/payment/verify")
    fun verifyCode(@Body data: VerifyCodeRequestData,): Completable

    /**
     * The body is sent as produced by the manual-tracking converters, and the Unit response means
     * only the status matters to the caller.
     */
    @POST("rewards/user/activity")
    fun saveManualTracking(@Body data: ManualTrackingRemoteData): Call<Unit>
}
