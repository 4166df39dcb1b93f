/*
 * Gives callers the highlights flow for one activity ID by handing the ID straight to the
 * activity-details repository and returning its flow.
 */
package de.rennetra.dalnevia.progress.domain.usecase

import de.rennetra.dalnevia.progress.data.model.ActivityHighlightsNetworkData
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetActivityHighlightsUseCase @Inject constructor(
    private val activityDetailsRepository: ActivityDetailsRepository
) {
    suspend fun getActivityHighlights(activityId: String)
            : Flow<Result<ActivityHighlightsNetworkData>> {
        return activityDetailsRepository.getActivityHighlights(activityId)
    }
}
