package de.rennetra.dalnevia.network.features.progress.model

/**
 * Course details nested in CourseCardResponseData. All fields are nullable, so completedUnits and
 * totalUnits may be absent.
 */
data class CourseDetailsResponse(
        val courseId: Int?,
        val courseName: String?,
        val courseLogoUrl: String?,
        val completedUnits: Int?,
        val totalUnits: Int?
)
