/*
 * Groups one exercise with its set count, repetitions, timing values and equipment list; any of
 * these fields may be null, so readers must handle missing values.
 */
package de.rennetra.dalnevia.network.features.session.model

data class SessionExerciseResponseData(

	val exercise: ExerciseResponseData?,

	val setCount: Int?,

	val breakTimeBetweenSec: Int?,

	val durationTimeSec: Int?,

	val repetitions: Int?,

	val breakTimeAfterSec: Int?,

	val equipment: List<EquipmentResponseData>?
)
