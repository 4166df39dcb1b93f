/*
 * Pairs a tab's identifier with its title; unlike the other DTOs here, neither field may be null.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Stable
@Keep
data class ContentTaDTO(
    val tabIdentifier: String,
    val tabTitle: String
)
