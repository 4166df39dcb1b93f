/*
 * Carries average, target and actual values together with a per-day list of DaysDatum entries.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class Achievement(val average: Double, val target: Double, val actual: Double, val daysData: List<DaysDatum>)
