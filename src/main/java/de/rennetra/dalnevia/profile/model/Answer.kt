/*
 * Nullable answer text and ID; @Parcelize generates its Parcelable implementation.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Answer(
    var answer: String?,
    var answerID: Int?
) : Parcelable
