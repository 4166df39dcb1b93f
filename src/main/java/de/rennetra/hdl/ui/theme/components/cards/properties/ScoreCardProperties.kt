/*
 * Bundles a score card's modifier, title, score text, score type, rewards text and activity type
 * name; only rewards may be null.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.ui.Modifier

import de.rennetra.hdl.ui.theme.components.cards.ScoreType

data class ScoreCardProperties(
    val modifier: Modifier,
    val title: String,
    val score: String,
    val scoreType: ScoreType,
    val rewards: String?,
    val activityTypeName: String
)
