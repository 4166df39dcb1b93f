/*
 * Wraps a nullable list of reward sections; unlike the other models, it is not Parcelable.
 */
package de.rennetra.dalnevia.rewards.model

data class Rewards(
        val rewardComponent: List<RewardsSection>?
)
