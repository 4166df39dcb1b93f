/*
 * Pairs one question id with the ids of its chosen answers.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

import java.util.ArrayList

data class QuestionRequestData(
    val questionId: Int,
    val answersIds: ArrayList<Int>
)
