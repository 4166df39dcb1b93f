/*
 * Holds a url with paging counts; number and totalPages default to null and may be omitted.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class LinkPageDTO(
    val url: String?,
    val number: Int? = null,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int? = null,
)
