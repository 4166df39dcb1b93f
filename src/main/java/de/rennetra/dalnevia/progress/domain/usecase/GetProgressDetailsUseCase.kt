/*
 * Loads weekly activity progress for the view by forwarding the week label, week type, timeline
 * request type and activity type to the activity-details repository, and returns its flow of
 * domain results.
 */
package de.rennetra.dalnevia.progress.domain.usecase

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimelineRequestType
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetProgressDetailsUseCase @Inject constructor(
    private val activityDetailsRepository: ActivityDetailsRepository
) {
    /**
     * weekPeriod is the shown week's label (null for the current week) and is passed through
     * unchanged, as is the activity type.
     */
    suspend fun getProgressDetails(weekPeriod: String?, timeWeekType: WeeklyProgressTimeWeekType, timelineRequestType: WeeklyProgressTimelineRequestType, activityType: String): Flow<Result<WeeklyActivityDomain>> {
        // The arguments are passed in the order the repository's getWeeklyActivity declares them,
        // with no checks or defaults added here.
        return activityDetailsRepository.getWeeklyActivity(
            weekPeriod,
            timeWeekType,
            timelineRequestType,
            activityType
        )
    }
}
