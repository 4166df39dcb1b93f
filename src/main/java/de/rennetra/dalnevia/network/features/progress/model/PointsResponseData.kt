/*
 * Pairs a current points value with its goal; either may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class PointsResponseData(
    val goal: Int?,
    val current: Int?
)
