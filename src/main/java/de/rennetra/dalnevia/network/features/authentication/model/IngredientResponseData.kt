/*
 * Holds an ingredient's id, text and type; each may be null.
 */
package de.rennetra.dalnevia.network.features.authentication.model

data class IngredientResponseData(val id: Int?, val ingredient: String?, val type: String?)
