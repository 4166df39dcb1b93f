/*
 * Carries an id with singular and plural names, every one of them nullable.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class IngredientResponseData(
    val id: Int?,
    val name: String?,
    val pluralName: String?,
)
