/*
 * Wraps the feed entries; contentList can be null as well as empty.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedResponseData(
    val contentList: List<NewsFeedItem>?
)
