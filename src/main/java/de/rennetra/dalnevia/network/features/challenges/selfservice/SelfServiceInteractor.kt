/*
 * Declares the self-service team operations of a challenge: listing teams page by page, creating a
 * team with an optional gallery image, reading a team's details in two different models, and
 * deleting a team. Each operation is a suspend function that returns a Flow of Result wrapping its
 * mapped model.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.challenge.model.SelfServiceTeams
import de.rennetra.dalnevia.challenge.model.TeamWithMembers
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.views.gallery.GalleryItem
import kotlinx.coroutines.flow.Flow

interface SelfServiceInteractor {
    suspend fun teamList(challengeID: Int, pageNumber: Int) : Flow<Result<SelfServiceTeams>>
    /**
     * image defaults to null, so a team can be created without any picture.
     */
    suspend fun createTeam(challengeID: Int, teamTitle: String, teamDescription: String, image: GalleryItem? = null) : Flow<Result<SelfServiceTeamCreatedResult>>
    suspend fun getTeamDetails(challengeID: Int, teamID: Int) : Flow<Result<TeamWithMembers>>
    suspend fun getSelfServiceTeamDetails(challengeID: Int, teamID: Int) : Flow<Result<SelfServiceTeamDetailsUI>>
    suspend fun deleteTeam(challengeID: Int, teamID: Int) : Flow<Result<Boolean>>
}
