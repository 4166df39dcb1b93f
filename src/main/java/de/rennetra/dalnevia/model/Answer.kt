/*
 * Parcelable answer with text, id and description, plus a mutable animation from
 * OnboardingItemAnimation.
 */
package de.rennetra.dalnevia.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
open class Answer(
    open val text: String,
    open val id: Int,
    open val description: String,
    override var animation: ItemAnimation?
): OnboardingItemAnimation, Parcelable
