/*
 * Holds an id, type and rating, and unlike the other models here, none of them is nullable.
 */
package de.rennetra.dalnevia.network.features.session.model

data class PostRatingData(
    val id: Int,
    val type: String,
    val rating: String
)
