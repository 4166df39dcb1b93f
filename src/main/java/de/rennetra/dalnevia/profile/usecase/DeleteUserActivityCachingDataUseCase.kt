/*
 * Receives a UserActivityDao through constructor injection and keeps it as a private property.
 */
package de.rennetra.dalnevia.profile.usecase

import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao
import javax.inject.Inject

class DeleteUserActivityCachingDataUseCase @Inject constructor(
    private val userActivityDao: UserActivityDao
)
