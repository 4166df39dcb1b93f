/*
 * A streak as a type string and an integer value, and unlike the other models here both are
 * non-nullable.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class StreakResponse(
    val type: String,
    val value: Int,
)
