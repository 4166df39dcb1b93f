/*
 * Holds one ranked entry's rank, total value, id and display text; every field is nullable.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class MyDataResponseData(
    val rank: Int?,
    val totalValue: Float?,
    val id: Int?,
    val name: String?,
    val imageUrl: String?,
    val description: String?
)
