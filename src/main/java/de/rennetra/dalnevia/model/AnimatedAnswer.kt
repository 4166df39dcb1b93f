/*
 * Gives Answer's fields data-class equality, copy and toString while remaining parcelable.
 */
package de.rennetra.dalnevia.model

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnimatedAnswer(
    override val text: String,
    override val id: Int,
    override val description: String,
    override var animation: ItemAnimation?
) : Answer(text, id, description, animation)
