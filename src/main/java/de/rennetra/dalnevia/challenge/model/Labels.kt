/*
 * Holds optional display text strings, each defaulting to null when not supplied.
 */
package de.rennetra.dalnevia.challenge.model

data class Labels(
    val startAndEndDate: String? = null,
    val achievedText: String? = null,
    val finishedText: String? = null,
    val reviewText: String? = null,
    val averageText: String? = null)
