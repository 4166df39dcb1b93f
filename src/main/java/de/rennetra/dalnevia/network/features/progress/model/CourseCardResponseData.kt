package de.rennetra.dalnevia.network.features.progress.model

/**
 * Course card body returned by getCourseCardsDetail. Every field is nullable, so consumers must
 * handle each one being missing.
 */
data class CourseCardResponseData(
        val state: String?,
        val answeredOnboardingQuestions: Boolean?,
        val hUnits: Int?,
        val courseDetails: CourseDetailsResponse?,
        val lockDurationDetails: LockDurationDetailsResponse?,
)
