/*
 * Carries one experience level info object, which may be null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class SubCategoryExperienceLevelResponseData(

	val levelInfo: ExperienceLevelInfo?
)
