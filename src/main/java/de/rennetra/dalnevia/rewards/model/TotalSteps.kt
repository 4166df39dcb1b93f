/*
 * Holds a total value, its type and an optional value range.
 */
package de.rennetra.dalnevia.rewards.model

data class TotalSteps(val type: String?, val totalValue: Float?, val valueRange: ValueRange?)
