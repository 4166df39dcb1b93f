/*
 * Holds the nullable link fields of a call-to-action button, marked stable for Compose.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class CtaButtonLink(
    val type: String?,
    val absoluteUrl: String?,
    val goTo: String?,
    val id: String?,
)
