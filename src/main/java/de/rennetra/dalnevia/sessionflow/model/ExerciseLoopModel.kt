/*
 * Holds one looping exercise step: its text, media URLs, timing, repetition count and set
 * position. It hands number, id, type and image up to ExerciseModel and can be passed as a
 * Parcelable.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable

import de.rennetra.session.api.domain.ExerciseType

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property. The three trailing fields that default to null
 * still survive a parcel round trip.
 */
@Parcelize
data class ExerciseLoopModel(
  override val exerciseNumber: Int,
  override val id: Int,
  override var type: ExerciseType,
  override var image: String,
  var title: String,
  var description: String,
  var loopVideoUrl: String,
  var descriptionVideoUrl: String?,
  var audioUrl: String?,
  var duration: Int?,
  var repetitionCount: Int?,
  var twoSided: Boolean,
  var switchSideLabel: Boolean,
  var setNumber: Int,
  var setCount: Int,
  var totalExercises: Int? = null,
  var exerciseDuration: Long? = null,
  var prepareDuration: Long? = null,
) : ExerciseModel(exerciseNumber, id, type, image), Parcelable
