/*
 * Carries a list of QuestionResponseData items; contentList is nullable, so readers must handle a
 * missing list.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

import de.rennetra.dalnevia.network.features.model.QuestionResponseData
import java.util.ArrayList

data class GetQuestionsResponseData(
    val contentList: ArrayList<QuestionResponseData>?
)
