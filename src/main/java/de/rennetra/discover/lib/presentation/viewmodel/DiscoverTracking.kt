/*
 * Pairs a tracking event type with optional string key-value parameters.
 */
package de.rennetra.discover.lib.presentation.viewmodel

data class DiscoverTracking (
    val type: DiscoverTrackingEventType,
    val params: List<Pair<String, String>>? = null
)
