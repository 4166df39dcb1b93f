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
     * activityId may be null and is passed through unchanged; timelineRequestType becomes the
     * repository's timelineGradeType argument.
     */
    suspend fun getProgressDetails(activityId: String?, timeWeekType: WeeklyProgressTimeWeekType, timelineRequestType: WeeklyProgressTimelineRequestType, isoDate: String): Flow<Result<WeeklyActivityDomain>> {
        // Named arguments keep the two enum parameters from being swapped, since the parameter
        // names differ between the two signatures.
        return activityDetailsRepository.getWeeklyActivity(
            activityId,
            timeWeekType,
            timelineRequestType,
            isoDate
        )
    }
}
