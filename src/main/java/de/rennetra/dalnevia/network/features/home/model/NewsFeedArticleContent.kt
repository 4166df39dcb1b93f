/*
 * Carries an article's id, category, source and image links and title, all nullable.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedArticleContent(
    val id: Int?,
    val category: String?,
    val sourceURL: String?,
    val imgUrl: String?,
    val title: String?
)
