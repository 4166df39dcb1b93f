/*
 * Holds the title, an Int for the title image, the question-answer list and the learn-more and
 * contact-support labels for one wearable details screen.
 */
package de.rennetra.dalnevia.wearable.model

data class WearableDetailsUIData(
    val titleImage: Int,
    val title: String,
    val questionsAnswers: List<QuestionAnswer>,
    val learMoreTitle: String,
    val learnMoreButtonTitle: String,
    val contactSupportTitle: String,
    val contactSupportButtonTitle: String

)
