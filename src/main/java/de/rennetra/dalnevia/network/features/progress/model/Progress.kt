/*
 * Holds one progress entry whose fields are all non-null, unlike the nullable response types
 * beside it.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class Progress(
    val type: String,
    val title: String,
    val recommendedMinutes: Int,
    val actualMinutes: Int,
    val status: String,
    val streak: Int
)
