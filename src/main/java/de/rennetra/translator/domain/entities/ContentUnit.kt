/*
 * Describes one content unit in which every field has a default, so callers set only the fields
 * they need, by name.
 */
package de.rennetra.translator.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ContentUnit(
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val tag: String? = null,
    val iconValues: List<IconValue>? = null,
    val chips: List<Chip>? = null,
    val imgUrl: String? = null,
    val externalUrl: String? = null,
    val teaserImgUrl: String? = null,
    val subtitle: String? = null,
    val type: String? = null,
    val header: String? = null,
    val currentSession: Float? = null,
    val totalSessions: Float? = null,
    val isDisabled: Boolean? = false,
    val stateText: String? = null,
    val sessionId: Int? = null,
    val hunits: String? = null,
    val clickable: Boolean? = null,
    val drawer: List<ContentUnit>? = null,
    val linkDto: CtaButtonLink? = null
)
