/*
 * Top of the nesting: a nullable list of RewardComponentItem, each holding modules.
 */
package de.rennetra.dalnevia.network.features.rewards.model

data class RewardsServiceResponseData(
    val rewardComponents : List<RewardComponentItem>?
)
