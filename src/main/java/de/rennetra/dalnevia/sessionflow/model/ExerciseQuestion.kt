/*
 * Parcelable statement, flagged correct or not, with its answer text.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ExerciseQuestion(
  val statement: String,
  val correct: Boolean,
  val answer: String,
) : Parcelable
