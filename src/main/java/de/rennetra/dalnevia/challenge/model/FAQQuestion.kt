/*
 * Pairs a question with its answer, both held as integers.
 */
package de.rennetra.dalnevia.challenge.model

data class FAQQuestion(
        val question: Int,
        val answer: Int
)
