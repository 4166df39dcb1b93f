/*
 * Holds one multiple-choice survey answer as a profile row with its title.
 */
package de.rennetra.dalnevia.profile.model

import kotlinx.android.parcel.Parcelize

@Parcelize
class OnBoardingMultipleAnswer(
    var value: QuesMultiAnswer?,
    var multiAnswerTitle :Title?
) : ProfileRow(
    title = multiAnswerTitle
)
