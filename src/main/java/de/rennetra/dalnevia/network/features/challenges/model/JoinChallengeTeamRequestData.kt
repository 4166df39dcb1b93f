/*
 * Single-string request body; the data class supplies equals, hashCode and copy.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class JoinChallengeTeamRequestData(
    val value: String
)
