/*
 * Holds one news feed teaser as received from the network, with every field nullable so any may be
 * absent.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedTeaserContent(
    val title: String?,
    val buttonText: String?,
    val subtitle: String?,
    val imgUrl: String?,
    val backgroundColors: List<String>?,
    val type: String?,
    val entityId: String?,
    val externalUrl: String?,
    val id: String?
)
