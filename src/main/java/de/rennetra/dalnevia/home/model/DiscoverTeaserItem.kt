/*
 * Teaser entry with subtitle, type and optional extras; sizestyle is its only var, so it can
 * change after construction.
 */
package de.rennetra.dalnevia.home.model

class DiscoverTeaserItem(
    title: String,
    image: String,
    val subtitle: String,
    val type: TeaserType,
    val btnText: String?,
    val colors: List<String>?,
    val itemId: String?,
    val url: String?,
    var sizestyle: ContentStyle?,
) : DiscoverSectionItem(title, image) {
}
