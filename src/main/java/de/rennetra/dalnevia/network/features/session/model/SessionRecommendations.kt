/*
 * Wraps a list of content entries; the list itself is never null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class SessionRecommendations(
    val contentList: List<ContentList>,
)
