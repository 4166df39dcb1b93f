/*
 * An Answer subclass with its own image string, passing null as Answer's fourth constructor
 * argument.
 */
package de.rennetra.dalnevia.model

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemoteImageAnswer(
    override val text: String,
    override val id: Int,
    override val description: String,
    val image: String?
) : Answer(text, id, description, null)
