/*
 * Groups four nullable strings, a nullable hidden flag and a mutable ArrayList of
 * RewardsModuleResponse entries.
 */
package de.rennetra.dalnevia.network.features.rewards.model

import java.util.ArrayList

data class RewardComponentItem(
    val title : String?,
    val componentType : String?,
    val imageSize : String?,
    val scaleEnabledFor : String?,
    val hidden : Boolean?,
    val rewardModules : ArrayList<RewardsModuleResponse>?
)
