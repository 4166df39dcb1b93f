/*
 * Holds the resolved texts of the data-not-up-to-date section: three question-and-answer pairs, a
 * title and a button label.
 */
package de.rennetra.dalnevia.wearable.viewmodel

data class DataNotUpToDate(
    val title: String,
    val question1: String,
    val answer1: String,
    val question2: String,
    val answer2: String,
    val question3: String,
    val answer3: String,
    val buttonTitle: String
)
