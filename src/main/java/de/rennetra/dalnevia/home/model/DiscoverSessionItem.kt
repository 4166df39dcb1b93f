/*
 * Session entry that adds only a numeric id to the title and image.
 */
package de.rennetra.dalnevia.home.model

class DiscoverSessionItem (
    val id: Int,
    title: String,
    image: String
) : DiscoverSectionItem(title, image) {
}
