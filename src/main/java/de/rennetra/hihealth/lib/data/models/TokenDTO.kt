/*
 * Nullable token field, kept under @Keep so that code shrinking does not rename it.
 */
package de.rennetra.hihealth.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class TokenDTO(
    val token: String?
)
