/*
 * Carries a link's type, absolute URL, goTo target and id; every field may be null.
 */
package de.rennetra.discover.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class LinkDto(
    val type: String?,
    val absoluteUrl: String?,
    val goTo: String?,
    val id: String?
)
