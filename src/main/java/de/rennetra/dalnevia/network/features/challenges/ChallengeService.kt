/*
 * Maps challenge, tracking and tournament calls to HTTP endpoints for Retrofit, which builds the
 * implementation from these annotations. Paths are relative and are resolved against the base URL
 * of the Retrofit instance that creates the service. Responses arrive as network response data
 * classes, which differ from the app model types returned by ChallengeInteractorInterface.
 * Completable methods only report whether the request succeeded, and each Observable from a single
 * call emits one response.
 */
package de.rennetra.dalnevia.network.features.challenges

import de.rennetra.dalnevia.challenge.model.HealthKitDataList
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeListResponseData
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.JoinChallengeTeamRequestData
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData
import de.rennetra.dalnevia.network.features.challenges.model.PersonalChallengeListResponseData
import de.rennetra.dalnevia.network.features.challenges.model.PersonalChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.RegisterFirebaseTokenRequestData
import de.rennetra.dalnevia.network.features.challenges.model.TournamentRequestData
import de.rennetra.dalnevia.network.features.challenges.model.UpdatePersonalChallengeRequestData
import de.rennetra.dalnevia.network.features.challenges.model.selfService.JoinExistingTeamInputParam
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChallengeService {
    @GET("chlg/v2/challenges/personal/{id}")
    fun getPersonalChallenge(@Path("id") id: Int): Observable<PersonalChallengeResponseData>

    @GET("chlg/v2/challenges/personal")
    fun getPersonalChallengesList(): Observable<PersonalChallengeListResponseData>

    /**
     * All six values go out as query parameters. sortBy and orderBy are plain Strings, so they are
     * sent exactly as passed, and joined is an Int rather than a Boolean.
     */
    @GET("chlg/v3/challenges/me")
    fun getChallengesWithFilter(@Query("page") page: Int, @Query("size") size: Int, @Query("joined") joined: Int,
                                @Query("sortBy") sortBy: String, @Query("orderBy") orderBy: String,
                                @Query("filter") filter: String): Observable<GroupChallengeListResponseData>

    @POST("chlg/v3/challenges/company_challenge/{challengeId}/join")
    fun joinCompanyChallenge(@Path("challengeId") challengeId: Int): Completable

    /**
     * This v3 endpoint and the v4 one below share the path suffix teams/join but take different
     * body types, so the version segment decides which request shape the server receives.
     */
    @POST("chlg/v3/challenges/{challengeId}/teams/join")
    fun joinChallengeTeam(@Path("challengeId") challengeId: Int, @Body joinTeamData: JoinChallengeTeamRequestData): Completable

    @POST("chlg/v4/challenges/{challengeId}/teams/join")
    fun joinSelfServiceTeam(@Path("challengeId") challengeId: Int, @Body joinSelfService: JoinExistingTeamInputParam): Completable

    @GET("chlg/v3/challenges/company_challenge/{challengeId}")
    fun getCompanyChallenge(@Path("challengeId") challengeId: Int): Observable<GroupChallengeResponseData>

    /**
     * Retrofit leaves a null filter out of the URL entirely, so passing null requests the
     * leaderboard without the filter parameter.
     */
    @GET("chlg/v3/challenges/company_challenge/{challengeId}/leaderboard")
    fun getCompanyChallengeLeaderboard(@Path("challengeId") challengeId: Int, @Query("page") page: Int,
                                       @Query("size") size: Int, @Query("filter") filter: Int?): Observable<LeaderboardResponseData>

    @DELETE("chlg/v3/challenges/company_challenge/{challengeId}/leave")
    fun leaveCompanyChallenge(@Path("challengeId") challengeId: Int): Completable

    @POST("atc/tracking/daily")
    fun updateStepsData(@Body data: HealthKitDataList): Completable

    /**
     * type fills a path segment and defaults to steps, so a call with only dataSourceId requests
     * the tracking/steps path.
     */
    @GET("atc/data-sources/{dataSourceId}/tracking/{type}")
    fun healthKitLastDate(@Path("dataSourceId") dataSourceId: Int, @Path("type") type: String = "steps"): Observable<DataSourceLastProcessedDateData>

    @POST("ehealth/healthkit/register/device/token")
    fun healthKitRegisterDeviceToken(@Body data: RegisterFirebaseTokenRequestData): Completable

    @GET("chlg/v3/challenges/tournament/{challengeId}/leaderboard")
    fun getTournamentLeaderboard(@Path("challengeId") challengeId: Int, @Query("page") page: Int,
                                 @Query("size") size: Int, @Query("filter") filter: Int?): Observable<LeaderboardResponseData>

    /**
     * Tournament reads and creation return GroupChallengeResponseData, the same response type as
     * getCompanyChallenge.
     */
    @GET("chlg/v3/challenges/tournament/{challengeId}")
    fun getTournament(@Path("challengeId") challengeId: Int): Observable<GroupChallengeResponseData>

    @POST("chlg/v3/challenges/tournament/{challengeId}/join")
    fun joinTournament(@Path("challengeId") challengeId: Int): Completable

    @DELETE("chlg/v3/challenges/tournament/{challengeId}/leave")
    fun leaveTournament(@Path("challengeId") challengeId: Int): Completable

    @POST("chlg/v3/challenges/tournament")
    fun createTournament(@Body data: TournamentRequestData): Observable<GroupChallengeResponseData>

    /**
     * Multipart request whose single part is passed in already built, so the part's form name,
     * file name and media type all come from the caller.
     */
    @Multipart
    @POST("chlg/v2/challenges/tournaments/{id}/upload")
    fun uploadTournamentImage(@Path("id") id: Int, @Part file: MultipartBody.Part): Observable<GroupChallengeResponseData>

    /**
     * Uses PUT on the seen path. The Kotlin parameter is named id but binds to the challengeId
     * path placeholder.
     */
    @PUT("chlg/v3/challenges/{challengeId}/seen")
    fun archiveChallenge(@Path("challengeId") id: Int): Completable

    @GET("chlg/v3/challenges")
    fun getAvailableAndPersonalChallenges(): Observable<ChallengeResponseData>

    @POST("ehealth/personalchallenge/update")
    fun updatePersonalChallenge(@Body data: UpdatePersonalChallengeRequestData): Completable
}
