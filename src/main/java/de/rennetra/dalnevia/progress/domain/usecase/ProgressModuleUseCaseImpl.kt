/*
 * Merges four repository flows into one flow of ProgressOverAllDomain values, with upstream work
 * moved to the IO dispatcher. The refresh flag picks only the first source. When it is false,
 * getBAMMain is never called and the domain object gets null for that slot. When it is true, the
 * repository's BAM main flow is used.
 */
package de.rennetra.dalnevia.progress.domain.usecase

import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.domain.entities.ProgressOverAllDomain
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ProgressModuleUseCaseImpl @Inject constructor(private val activityDetailsRepository: ActivityDetailsRepository) : ProgressModuleUseCase {
    override suspend fun getProgressOverAll(refresh: Boolean): Flow<ProgressOverAllDomain> {
        val activityDetailsFlow = activityDetailsRepository.getActivityDetails()
        val weeklyProgressFlow = activityDetailsRepository.getWeeklyProgress()
        val trackerDetailsFlow = activityDetailsRepository.getTrackerDetails()
        // combine waits until every source has emitted once, then emits again whenever any source
        // changes.
        return combine(
                when (refresh) {
                    // The nullable cast gives this branch the same element type as getBAMMain, so
                    // the lambda receives NewBAMMainNetwork?.
                    false -> flow { emit(null as NewBAMMainNetwork?) }
                    true -> activityDetailsRepository.getBAMMain()
                },
                activityDetailsFlow,
                weeklyProgressFlow,
                trackerDetailsFlow,
        ) { newBAMMainNetwork, activityDetails, weeklyProgress, trackerDetails ->
            ProgressOverAllDomain(activityDetails, weeklyProgress, trackerDetails, newBAMMainNetwork)
        }.flowOn(Dispatchers.IO)
    }
}
