/*
 * Groups an integer image ID with non-null description and button texts.
 */
package de.rennetra.dalnevia.wearable.model

data class TrackerConnectionType(
    val imageID: Int,
    val description: String,
    val buttonTitle: String
)
