/*
 * Holds three strings, of which only bigImageUrl is declared non-null.
 */
package de.rennetra.dalnevia.network.features.rewards.model

data class HUnitDetailsServiceResponse(
    val type : String?,
    val imageUrl : String?,
    val bigImageUrl : String
)
