/*
 * Holds a parcelable survey question with its possible answers, and copies the answer ids recorded
 * for that question from a submission response into answerIds.
 */
package de.rennetra.dalnevia.model

import android.os.Parcelable

import de.rennetra.dalnevia.profile.model.OnBoardingSurveyAndProfile

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Survey(val question: Question,
                  val answers: List<Answer>,
                  var answerIds: ArrayList<Int>? = null) : Parcelable

fun Survey.addAnswer(selectionSubmissionResponse: OnBoardingSurveyAndProfile?) {
    selectionSubmissionResponse?.surveyData?.forEach { it ->
        if (this@addAnswer.question.id == (it.question?.questionID)) {
            val answerIDs = ArrayList<Int>()
            it.answer?.forEach {
                // An answer whose answerID is null is skipped, because return@forEach ends only
                // this lambda call and not the loop.
                answerIDs.add(it.answerID?.toInt() ?: return@forEach)
            }
            // If several entries match, the last one wins; with no match or a null response,
            // answerIds keeps its old value.
            this@addAnswer.answerIds = answerIDs
        }
    }
}
