package de.rennetra.dalnevia.sessionflow.model

/**
 * Session flow step for a break, adding its duration to the exercise number and id.
 */
data class BreakModel(
    override val exerciseNumber: Int,
    override val id: Int,
    val duration: Int
) : SessionFlowModel(exerciseNumber, id)
