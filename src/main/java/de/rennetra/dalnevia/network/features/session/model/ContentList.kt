/*
 * Holds a content item's id, title, image URL and duration as text, none nullable.
 */
package de.rennetra.dalnevia.network.features.session.model

data class ContentList(
    val id: Int,
    val title: String,
    val imgUrl: String,
    val duration: String,
)
