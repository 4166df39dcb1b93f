/*
 * Carries one module's data; every property is nullable, including the ModuleButton.
 */
package de.rennetra.dalnevia.network.features.rewards.model

import de.rennetra.dalnevia.rewards.model.ModuleButton

/**
 * achievementValue is the only var, so changing it also changes equals and hashCode results.
 */
data class RewardsModuleResponse(

    val id: Int?,
    val title: String?,
    val longTitle: String?,
    val subTitle: String?,
    val description: String?,
    val criteria: String?,
    val imageUrl: String?,
    val hunit: String?,
    var achievementValue: Int?,
    val moduleType: String?,
    val occurrence: String?,
    val tag: String?,
    val button: ModuleButton?,
    val status: String?

)
