/*
 * Describes one exercise: its audio, image and video URLs, title, description, type, a flag for
 * doing it on both sides, an optional question, a list of tips and call-to-action button details.
 * Every field is nullable, so callers must check each value before using it.
 */
package de.rennetra.dalnevia.network.features.session.model

import de.rennetra.dalnevia.network.features.model.CTAButtonDetails

data class ExerciseResponseData(
    val id: Int?,
    val audioUrl: String?,
    val doubleSide: Boolean?,
    val description: String?,
    val descriptionVideoUrl: String?,
    val imageUrl: String?,
    val loopVideoUrl: String?,
    val question: QuestionResponseData?,
    val tips: ArrayList<TipResponseData>?,
    val title: String?,
    val type: String?,
    val ctaButtonDetails: CTAButtonDetails?,
)
