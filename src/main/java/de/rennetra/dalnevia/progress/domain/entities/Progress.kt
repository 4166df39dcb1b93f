/*
 * Immutable summary comparing actual with recommended minutes; @Keep stops code shrinkers from
 * removing or renaming it.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class Progress(
    val activityReward: String,
    val actualMinutes: Int,
    val recommendedMinutes: Int,
    val status: String,
    val title: String,
    val type: String
)
