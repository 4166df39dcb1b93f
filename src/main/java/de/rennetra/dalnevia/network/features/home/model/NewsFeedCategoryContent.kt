/*
 * Holds a category's title, id and image link; every field may be null.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedCategoryContent(
    val title: String?,
    val id: Int?,
    val imgUrl: String?
)
