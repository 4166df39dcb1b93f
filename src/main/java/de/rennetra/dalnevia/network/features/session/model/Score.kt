/*
 * Holds a score type with a duration in whole minutes, and both values may be null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class Score(
    val type: String?,
    val valueInMinutes: Int?
)
