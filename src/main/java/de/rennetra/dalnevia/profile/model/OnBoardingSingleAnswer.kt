/*
 * Holds a list of single-choice survey answers as one titled profile row.
 */
package de.rennetra.dalnevia.profile.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class OnBoardingSingleAnswer(
    var value: List<QueAnswer>?,
    var singleAnswerTitle :Title?
) : ProfileRow(
    title = singleAnswerTitle
)
