/*
 * User balance amounts (cleared, pending, expiring) with the expiry date as text and a cap-reached
 * flag, all nullable.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class UserBalanceResponseData(
    val clearedBalance: Int?,
    val pendingBalance: Int?,
    val expiryBalance: Int?,
    val expiryDate: String?,
    val hasUserReachedCapAmount: Boolean?,
)
