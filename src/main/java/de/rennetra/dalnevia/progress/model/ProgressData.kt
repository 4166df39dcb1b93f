/*
 * Weekly progress row comparing recommended with actual minutes; every field is nullable.
 */
package de.rennetra.dalnevia.progress.model

data class ProgressData(
    val type: WeeklyProgressType?,

    val title: String?,

    val recommendedMinutes: Int?,

    val actualMinutes: Int?,

    val status: String?
)
