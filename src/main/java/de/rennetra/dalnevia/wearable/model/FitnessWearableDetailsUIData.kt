/*
 * Immutable bundle of an Int image value, display strings and a list of QuestionAnswer items,
 * compared field by field as a data class.
 */
package de.rennetra.dalnevia.wearable.model

data class FitnessWearableDetailsUIData(
    val titleImage: Int,
    val title: String,
    val questionsAndAnswers: List<QuestionAnswer>,
    val visitGoogleToLeanMore: String,
    val learMoreTitle: String,
    val learnMoreButtonTitle: String,
    val contactSupportTitle: String,
    val contactSupportButtonTitle: String

)
