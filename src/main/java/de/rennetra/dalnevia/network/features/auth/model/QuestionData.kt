/*
 * Holds exactly two question-answer pairs as required strings; every property is var, so the pairs
 * can change after construction.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class QuestionData(
    var question1: String,
    var answer1: String,
    var question2: String,
    var answer2: String
)
