/*
 * Pairs an optional tab identifier with an optional tab title.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ContentTab(
    val tabIdentifier: String?,
    val tabTitle: String?
)
