/*
 * Session progress for one main category: its data points plus a display title, image file and
 * color.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class SessionProgressResponseData(
    val data: List<SessionDataResponseData>?,
    val mainCategoryId: Int?,
    val title: String?,
    val imageFile: String?,
    val color: String?,
)
