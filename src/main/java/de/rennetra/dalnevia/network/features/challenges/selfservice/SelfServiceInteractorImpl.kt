/*
 * Implements the self-service team operations by calling SelfServiceService and turning each raw
 * response into a Result through convertAPIResponse with a map suited to the operation. Each
 * method builds a cold flow that makes its calls and emits a single Result, with the work moved to
 * Dispatchers.IO by flowOn. Team creation is the only operation with two calls: it creates the
 * team first, then uploads a local image to the id of the new team.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.challenge.model.SelfServiceTeams
import de.rennetra.dalnevia.challenge.model.TeamWithMembers
import de.rennetra.dalnevia.network.convertAPIResponse
import de.rennetra.dalnevia.network.features.challenges.model.CreateTeamRequestData
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.views.gallery.GalleryItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SelfServiceInteractorImpl(
    val selfServiceService: SelfServiceService
) : SelfServiceInteractor {

    override suspend fun createTeam(
        challengeID: Int,
        teamTitle: String,
        teamDescription: String,
        image: GalleryItem?
    ): Flow<Result<SelfServiceTeamCreatedResult>> = flow {
            // Only the gallery id of the image goes into the create request, so a null image or an
            // image without an id sends null.
            val response = selfServiceService.createTeam(challengeID, CreateTeamRequestData(teamTitle, teamDescription, image?.id))
            var result = convertAPIResponse(response, SelfServiceTeamCrateMap())
            // A local image without gallery id is uploaded separately to the newly created team
            if (image?.id == null && image?.image != null && image.image.isNotBlank() && result is Result.Success) {
                val teamID = result.data.teamId
                // The image field is treated as a local file path and sent as a part named "file",
                // using the team id from the successful create result.
                val part = CommonUtilsKotlin.createImagePart(file = File(image.image), name = "file")
                val imageUploadResponse = selfServiceService.uploadSelfServiceTeamImage(challengeID, teamID, part)
                // The create result is replaced only when the upload succeeds, since the team
                // already exists either way.
                val uploadResult = convertAPIResponse(imageUploadResponse, SelfServiceImageUploadMap())
                if (uploadResult is Result.Success) result = uploadResult
            }
            // Exactly one value is emitted: the upload result if it succeeded, otherwise the
            // create result, which may itself be a failure.
            emit(result)
        }.flowOn(Dispatchers.IO)

    override suspend fun deleteTeam(
        challengeID: Int,
        teamID: Int
    ): Flow<Result<Boolean>> =  flow {
        val response = selfServiceService.deleteTeam(challengeID, teamID)
        emit(convertAPIResponse(response, SelfServiceTeamDeleteMap()))
    }.flowOn(Dispatchers.IO)

    override suspend fun getSelfServiceTeamDetails(
        challengeId: Int,
        teamId: Int
    ): Flow<Result<SelfServiceTeamDetailsUI>> = flow {
        val response = selfServiceService.getSelfServiceTeamDetails(challengeId, teamId)
       emit(convertAPIResponse(response, TeamDetailsMap()))
    }.flowOn(Dispatchers.IO)

    override suspend fun getTeamDetails(
        challengeId: Int,
        teamId: Int
    ): Flow<Result<TeamWithMembers>> = flow {
        // Team members are read from the challenge leaderboard filtered to this team, taking only
        // the first page of 10 entries.
        val response =
            selfServiceService.getChallengeLeaderboard(
                challengeId = challengeId,
                page = 1,
                size = 10,
                filter = teamId
            )
        emit(convertAPIResponse(response, SelfServiceTeamDetailsMap()))
    }.flowOn(Dispatchers.IO)

    override suspend fun teamList(challengeID: Int, pageNumber: Int): Flow<Result<SelfServiceTeams>> =
        flow {
            // pageNumber is passed unchanged to the service, so the caller decides which page to
            // request.
            val response = selfServiceService.teamList(challengeID, pageNumber)
            emit(convertAPIResponse(response, SelfServiceTeamMap()))
        }.flowOn(Dispatchers.IO)

}
