/*
 * Groups a ratings list, never null, under a type string that may be null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class UserRatingsData(
    val type:String?,
    val ratings:List<RatingsData>
)
