/*
 * Holds the title and the two TrackerConnectionType options, smartphone and wearable, for a type
 * selection screen.
 */
package de.rennetra.dalnevia.wearable.model

data class WearableTypeSelectionUIData(
    val title: String,
    val bySmartPhone: TrackerConnectionType,
    val byWearable: TrackerConnectionType,
)
