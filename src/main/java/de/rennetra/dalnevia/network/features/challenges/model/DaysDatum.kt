/*
 * Holds whether the goal for a single day was achieved.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class DaysDatum(
    val achieved: Boolean
)
