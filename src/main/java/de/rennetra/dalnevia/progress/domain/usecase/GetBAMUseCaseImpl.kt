/*
 * Implements GetBamUseCase by returning the activity-details repository's BAM main-result flow,
 * with no changes or extra steps.
 */
package de.rennetra.dalnevia.progress.domain.usecase

import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBAMUseCaseImpl @Inject constructor(
    private val activityDetailsRepository : ActivityDetailsRepository
) : GetBamUseCase {
    override suspend fun getBamDetails(): Flow<Result<NewBAMMainNetwork>> {
        return activityDetailsRepository.getBAMMainResult()
    }
}
