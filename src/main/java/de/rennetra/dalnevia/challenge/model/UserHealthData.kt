/*
 * Holds a list of Float values, a list of String labels and an average.
 */
package de.rennetra.dalnevia.challenge.model

data class UserHealthData(
    val values: List<Float>,
    val labels: List<String>,
    val average: Float
)
