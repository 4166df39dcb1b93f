/*
 * Wraps one nullable image size string; equality compares only that value.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedConfig(
    val imgSize: String?
)
