/*
 * Holds a current health score and its goal, either of which may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class ProgressHealthScoreResponseData(
    val current: Int?,
    val goal: Int?
)
