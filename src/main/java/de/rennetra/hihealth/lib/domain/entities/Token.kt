/*
 * A domain-side token value that the UI reads, and the token may be null.
 */
package de.rennetra.hihealth.lib.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class Token(
    val token: String?
)
