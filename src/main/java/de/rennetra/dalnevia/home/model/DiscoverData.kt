/*
 * Pairs the list of discover sections with an optional recommendation header that may be null.
 */
package de.rennetra.dalnevia.home.model

data class DiscoverData (
    val discoverList: List<DiscoverSection>,
    val header: DiscoverRecommendationItem?
)
