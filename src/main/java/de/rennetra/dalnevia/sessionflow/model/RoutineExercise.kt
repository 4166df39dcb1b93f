/*
 * Parcelable entry for one exercise in a routine, with sets, optional timing, repetitions, side
 * switching and equipment.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutineExercise(
    val exercise: Exercise,
    val setCount: Int,
    val duration: Int?,
    val switchSide: Boolean,
    val breakTimeBetweenSec: Int?,
    val breakTimeAfterSec: Int?,
    val repetitionCount: Int?,
    val equipments: List<Equipment>
) : Parcelable
