/*
 * Holds one session's details as plain values, with nested exercise items, subcategories, scores
 * and user ratings held in other model classes.
 */
package de.rennetra.dalnevia.network.features.session.model

/**
 * Every property is nullable, so callers must null-check each before use.
 */
data class GetSessionResponseData(
    val id: Int?,
    val title: String?,
    val lastRoutine: Boolean?,
    val duration: String?,
    val favourite: Boolean?,
    val experienceLevel: String?,
    val categoryImageUrl: String?,
    val bodyArea: String?,
    val description: String?,
    val imageUrl: String?,
    val items: ArrayList<SessionExerciseResponseData>?,
    val programName: String?,
    val totalSessionNumber: Int?,
    val subcategories: List<CategoryResponseData>?,
    val scoring: List<Score>?,
    val userRatings: UserRatingsData?
)
