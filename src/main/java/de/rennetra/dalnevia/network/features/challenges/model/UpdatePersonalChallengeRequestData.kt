/*
 * Bundles a challenge id, a goal and a user-select flag, each nullable, with id and goal as
 * strings.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class UpdatePersonalChallengeRequestData(
    val challengeId: String?,
    val goal: String?,
    val userSelect: Boolean?,
)
