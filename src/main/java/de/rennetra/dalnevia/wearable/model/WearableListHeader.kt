/*
 * Optional title and description heading a wearable list; either may be null.
 */
package de.rennetra.dalnevia.wearable.model

data class WearableListHeader(
    val title: String?,
    val description: String?
)
