/*
 * Carries the same exercise fields as AudioExerciseModel plus an ExerciseType for the yoga
 * session, as a plain data class that is not Parcelable.
 */
package de.rennetra.session.lib.domain.entities

import de.rennetra.session.api.domain.ExerciseType

/**
 * Most properties are var, so any holder of a shared instance can change them after construction.
 */
data class YogaLoopModel(
    val exerciseNumber: Int,
    val id: Int,
    var type: ExerciseType,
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
)
