/*
 * Holds a course id and the person's first name, last name and email; all four are non-null
 * strings.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketUnitCollectingRequestData(
    val courseId: String,
    val firstname: String,
    val lastname: String,
    val email: String
)
