/*
 * Parcelable exercise of a session flow. It holds the id, type, image, title and info, plus
 * optional loop video, description video, audio, tips, question and link.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable

import de.rennetra.dalnevia.model.Link
import de.rennetra.session.api.domain.ExerciseType

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, and each nullable one may be absent after the
 * object is restored.
 */
@Parcelize
class Exercise(val id: Int,
               val type: ExerciseType,
               val image: String,
               val title: String,
               val info: String?,
               val loopVideoUrl: String?,
               val descriptionVideoUrl : String?,
               val audioUrl: String?,
               val tips: List<Tip>?,
               val question : ExerciseQuestion?,
               val link : Link?) : Parcelable
