/*
 * Carries a tracker button's name, updated text and image URL as plain strings; only the modifier
 * has a default.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
data class TrackerButtonProperties(
    val trackerName: String,
    val updated: String,
    val imageUrl: String,
    val modifier: Modifier = Modifier
)
