/*
 * A parcelable onboarding question carrying a style, an optional image and a flag for multiple
 * answers, with a mutable animation.
 */
package de.rennetra.dalnevia.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Question(
    val text: String,
    val id: Int,
    val image: String?,
    val style: QuestionStyle,
    val multiple: Boolean,
    val description: String,
    override var animation: ItemAnimation?
) : Parcelable, OnboardingItemAnimation {

}
