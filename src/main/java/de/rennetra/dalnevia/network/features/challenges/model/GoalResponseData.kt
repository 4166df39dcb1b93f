/*
 * A goal with an optional numeric value and optional text; either may be null.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class GoalResponseData(
    val value: Int?,
    val text: String?
)
