/*
 * Declares the Retrofit endpoints for company challenges and their self-service teams: fetching a
 * challenge and its leaderboard, creating, listing, reading and deleting teams, and uploading a
 * team image. Every method returns a sandwich ApiResponse wrapping the decoded body. The body
 * types match the inputs of the mappers in this package, such as Unit for deletion and
 * TeamNetworkListResult for the paged list.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import com.skydoves.sandwich.ApiResponse
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedNetworkResult
import de.rennetra.dalnevia.network.features.challenges.model.CreateTeamRequestData
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData
import de.rennetra.dalnevia.network.features.challenges.model.selfService.SelfServiceImageUploadNetwork
import de.rennetra.dalnevia.network.features.challenges.model.selfService.SelfServiceTeamDetailsNetwork
import de.rennetra.dalnevia.network.features.challenges.model.selfService.TeamNetworkListResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SelfServiceService {
    @GET("chlg/v3/challenges/company_challenge/{challengeId}")
    fun getCompanyChallenge(
        @Path("challengeId") challengeId: Int
    ): ApiResponse<GroupChallengeResponseData>

    /**
     * A null filter drops the query parameter entirely.
     */
    @GET("chlg/v3/challenges/company_challenge/{challengeId}/leaderboard")
    suspend fun getChallengeLeaderboard(
        @Path("challengeId") challengeId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("filter") filter: Int?
    ): ApiResponse<LeaderboardResponseData>

    @Multipart
    @POST("/chlg/challenges/{challengeId}/teams/{teamId}/upload")
    suspend fun uploadSelfServiceTeamImage(
        @Path("challengeId") challengeId: Int,
        @Path("teamId") teamId: Int,
        @Part file: MultipartBody.Part
    ): ApiResponse<SelfServiceImageUploadNetwork>

    /**
     * The trailing slash after "teams" is sent as written, and the request body is serialized by
     * the configured converter.
     */
    @POST("chlg/challenges/{challengeId}/teams/")
    suspend fun createTeam(
        @Path("challengeId") challengeId: Int, @Body request: CreateTeamRequestData
    ): ApiResponse<SelfServiceTeamCreatedNetworkResult>

    /**
     * When callers omit size, each page holds 10 teams, for example page = 2 with size = 10.
     */
    @GET("chlg/challenges/{challengeId}/teams/v2")
    suspend fun teamList(
        @Path("challengeId") challengeId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ApiResponse<TeamNetworkListResult>

    /**
     * Like the upload path, this one starts with "/", so it resolves from the host root rather
     * than under the base URL path.
     */
    @GET("/chlg/challenges/{challengeId}/teams/{teamId}")
    suspend fun getSelfServiceTeamDetails(
        @Path("challengeId") challengeId: Int, @Path("teamId") teamId: Int
    ): ApiResponse<SelfServiceTeamDetailsNetwork>

    /**
     * A successful delete has no body, so it carries Unit, which SelfServiceTeamDeleteMap turns
     * into true.
     */
    @DELETE("chlg/challenges/{challengeId}/teams/{teamId}")
    suspend fun deleteTeam(
        @Path("challengeId") challengeId: Int, @Path("teamId") teamId: Int
    ): ApiResponse<Unit>
}
