/*
 * Asks the activity-details repository for the sharing image of a user and returns its flow of URI
 * results.
 */
package de.rennetra.dalnevia.progress.domain.usecase

import android.net.Uri
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSharingImageUseCase @Inject constructor(
    private val activityDetailsRepository: ActivityDetailsRepository
) {
    suspend fun getSharingImage(
        userId: String?
    ): Flow<Result<Uri>> {
        // A null user ID is passed on as an empty string, because the repository takes a non-null
        // String.
        return activityDetailsRepository.fetchSharingImage(userId ?: "")
    }
}
