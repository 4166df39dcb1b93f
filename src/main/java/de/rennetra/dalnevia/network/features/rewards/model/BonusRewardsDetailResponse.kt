/*
 * Holds a nullable status code and message from a response.
 */
package de.rennetra.dalnevia.network.features.rewards.model

data class BonusRewardsDetailResponse (

    val statusCod: String?,
    val message: String?

)
