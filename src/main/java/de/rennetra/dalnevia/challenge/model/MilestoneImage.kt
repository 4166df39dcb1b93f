/*
 * Non-Parcelable image entry, given by URL or resource ID, with selection state.
 */
package de.rennetra.dalnevia.challenge.model

data class MilestoneImage (
    val imageURL: String?,
    val title: String?,
    val imageResourceID: Int?,
    val isSelected: Boolean
)
