/*
 * Holds one exercise's display text, media URLs, set position and timings in a Parcelable data
 * class, so an instance can be written into a Bundle or Intent.
 */
package de.rennetra.session.api.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioExerciseModel(
    val exerciseNumber: Int,
    val id: Int,
    var image: String,
    var title: String,
    var description: String,
    var loopVideoUrl: String,
    var descriptionVideoUrl: String?,
    var audioUrl: String?,
    var duration: Int?,
    var repetitionCount: Int?,
    var twoSided: Boolean,
    var switchSideLabel: Boolean,
    var setNumber : Int,
    var setCount : Int,
    var totalExercises : Int?,
    var exerciseDuration:Long?,
    var prepareDuration:Long?
) : Parcelable
