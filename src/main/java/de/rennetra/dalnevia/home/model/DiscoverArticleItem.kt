/*
 * Article entry: numeric id, link and nullable category on top of the inherited title and image.
 */
package de.rennetra.dalnevia.home.model

class DiscoverArticleItem (
    val id: Int,
    title: String,
    image: String,
    val url: String,
    val category: String?
) : DiscoverSectionItem(title, image) {

}
