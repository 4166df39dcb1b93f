/*
 * Holds actual and recommended minutes with status, title and type strings; no field is nullable.
 */
package de.rennetra.dalnevia.progress.data.model

data class Progress(
    val activityReward: String,
    val actualMinutes: Int,
    val recommendedMinutes: Int,
    val status: String,
    val title: String,
    val type: String
)
