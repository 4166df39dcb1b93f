/*
 * Holds a quiz's total and correct answer counts as required, non-null Ints.
 */
package de.rennetra.dalnevia.network.features.course.model

data class FinishQuizRequestData(val allAnswers: Int, val rightAnswers: Int)
