/*
 * Holds one content item as nullable data; its drawer field nests more items of the same type,
 * forming a tree.
 */
package de.rennetra.translator.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

/**
 * Fields from teaserImgUrl onward have defaults and may be omitted; blocked defaults to false, not
 * null.
 */
@Keep
@Stable
data class ContentUnitDTO(
    val id: Int?,
    val title: String?,
    val body: String?,
    val tag: String?,
    val icons: List<String>?,
    val chips: List<ChipDTO>?,
    val imgUrl: String?,
    val externalUrl: String?,
    val teaserImgUrl: String? = null,
    val subtitle: String? = null,
    val type: String? = null,
    val header: String? = null,
    val currentSession: Float? = null,
    val totalSession: Float? = null,
    val blocked: Boolean? = false,
    val stateText: String? = null,
    val sessionId: Int? = null,
    val hunits: String? = null,
    val clickable: Boolean? = null,
    val drawer: List<ContentUnitDTO>? = null,
)
