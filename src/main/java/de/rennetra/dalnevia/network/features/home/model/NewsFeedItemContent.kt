/*
 * Item shape shared by the routineGoals, routines and recipes lists of NewsFeedItem.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedItemContent(
    val id: Int?,
    val category : String?,
    val imgUrl : String?,
    val title : String?
)
