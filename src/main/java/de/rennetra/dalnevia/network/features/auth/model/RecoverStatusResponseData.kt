/*
 * Collects recovery-status fields that are all nullable, so any may be absent; the questions list
 * reuses QuestionResponseData.
 */
package de.rennetra.dalnevia.network.features.auth.model

import de.rennetra.dalnevia.network.features.model.QuestionResponseData

data class RecoverStatusResponseData(
    val loginType: String?,
    val questions: List<QuestionResponseData>?,
    val email: String?,
    val activationCode: String?
)
