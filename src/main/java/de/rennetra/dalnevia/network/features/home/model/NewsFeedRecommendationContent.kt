/*
 * Item type for both recommendations and programRecommendations in NewsFeedItem; every field is
 * nullable.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedRecommendationContent(
    val id: Int?,
    val categoryTitle: String?,
    val imgUrl : String?,
    val title : String?,
    val duration : String?
)
