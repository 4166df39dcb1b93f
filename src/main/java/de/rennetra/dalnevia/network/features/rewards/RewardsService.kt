/*
 * Declares the rewards HTTP endpoints for Retrofit, returning Observable for data and Completable
 * where only success matters. Most paths are relative to the base URL. getRewards starts with "/",
 * so Retrofit resolves it against the host root instead.
 */
package de.rennetra.dalnevia.network.features.rewards

import de.rennetra.dalnevia.network.features.rewards.model.HUnitDetailsServiceResponse
import de.rennetra.dalnevia.network.features.rewards.model.RewardsServiceResponseData
import de.rennetra.dalnevia.network.features.rewards.model.TotalStepsResponse
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsService {

    @POST("rewards/survey-quiz/validate")
    fun sendSurveyResponseID(@Query("responseId") responseId: Int): Completable

    /**
     * With encoded set to true, the caller's string is used as the path as-is, slashes and escapes
     * included.
     */
    @POST("{url}")
    fun rewardsDetailCtaBtnClick(@Path("url", encoded = true) url: String): Completable

    @Multipart
    @POST("rewards/rewards/{moduleId}/upload")
    fun uploadPhoto(
        @Path("moduleId") id: Int,
        @Part file: MultipartBody.Part
    ): Completable

    @GET("/rewards/v4/rewards")
    fun getRewards(): Observable<RewardsServiceResponseData>

    /**
     * The range=WEEK query is fixed in the path template, so every call asks for that range.
     */
    @GET("rewards/user/activity/{type}?range=WEEK")
    fun getTotalSteps(@Path("type") activityType: String): Observable<TotalStepsResponse>

    /**
     * The "steps" default applies only to Kotlin callers that omit type, and it fills the second
     * path segment.
     */
    @GET("atc/data-sources/{dataSourceId}/tracking/{type}")
    fun healthKitLastDate(
        @Path("dataSourceId") dataSourceId: Int,
        @Path("type") type: String = "steps"
    ): Observable<DataSourceLastProcessedDateData>

    @GET("tms/hunit-details")
    fun getHUnitDetails(): Observable<HUnitDetailsServiceResponse>
}
