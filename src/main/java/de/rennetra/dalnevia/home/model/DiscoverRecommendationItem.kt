/*
 * Recommendation entry whose duration and category may both be null; this type also serves as the
 * discover header.
 */
package de.rennetra.dalnevia.home.model

class DiscoverRecommendationItem (
    val id: Int,
    title: String,
    image: String,
    val duration: String?,
    val category: String?
) : DiscoverSectionItem(title, image) {

}
