package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz step: a statement the user answers yes or no to; correct is the right answer.
 */
@Parcelize
data class ExerciseQuizModel(
    override val exerciseNumber: Int,
    override val id: Int,
    val image: String,
    val statement: String,
    val answer: String,
    val correct: Boolean
) : SessionFlowModel(exerciseNumber, id), Parcelable
