/*
 * Pairs an optional chip model type with an optional string value.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class Chip(
    val chipModelType: ChipModelType?,
    val value: String?,
)
