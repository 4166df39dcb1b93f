/*
 * Holds a category's name, image URL and short code, each of them nullable.
 */
package de.rennetra.dalnevia.network.features.session.model

data class CategoryResponseData(
    val name: String?,
    val imageUrl: String?,
    val shortCode: String?,
)
