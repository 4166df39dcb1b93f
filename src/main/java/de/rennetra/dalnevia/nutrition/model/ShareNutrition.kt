/*
 * Pairs a title with message text; as a data class it gets value equality and copy.
 */
package de.rennetra.dalnevia.nutrition.model

data class ShareNutrition(
    val title:String,
    val message:String
)
