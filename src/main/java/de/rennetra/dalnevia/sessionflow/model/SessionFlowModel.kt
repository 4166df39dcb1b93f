/*
 * Defines an open base type keyed by exercise number and id, plus a conversion that copies an
 * ExerciseLoopModel into the session API's AudioExerciseModel field by field.
 */
package de.rennetra.dalnevia.sessionflow.model

import de.rennetra.session.api.domain.AudioExerciseModel

/**
 * Both properties are open, so subclasses may override them.
 */
open class SessionFlowModel(open val exerciseNumber: Int, open val id: Int)

fun ExerciseLoopModel.toAudioExerciseModel(): AudioExerciseModel {
    /**
     * Named arguments match each field by name, so a field added to both models is not copied
     * until listed here.
     */
    return AudioExerciseModel(
        exerciseNumber = exerciseNumber,
        id = id,
        image = image,
        title = title,
        description = description,
        loopVideoUrl = loopVideoUrl,
        descriptionVideoUrl = descriptionVideoUrl,
        audioUrl = audioUrl,
        duration = duration,
        repetitionCount = repetitionCount,
        twoSided = twoSided,
        switchSideLabel = switchSideLabel,
        setNumber = setNumber,
        setCount = setCount,
        totalExercises = totalExercises,
        exerciseDuration = exerciseDuration,
        prepareDuration = prepareDuration
    )
}
