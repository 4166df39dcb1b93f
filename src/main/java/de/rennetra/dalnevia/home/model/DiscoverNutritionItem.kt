/*
 * Nutrition entry with a numeric id and a category that, unlike other entries, is never null.
 */
package de.rennetra.dalnevia.home.model

class DiscoverNutritionItem (
    val id: Int,
    title: String,
    image: String,
    val category: String
) : DiscoverSectionItem(title, image) {
}
