/*
 * Holds three mutable, nullable titles for education, mindfulness and exercise, all null unless
 * set.
 */
package de.rennetra.dalnevia.progress.model

data class WeeklyProgressTitles(
    var educationTitle: String? = null,
    var mindfulnessTitle: String? = null,
    var exerciseTitle: String? = null
)
