/*
 * Holds a single error description; as a data class it compares by value.
 */
package de.rennetra.dalnevia.base

data class ErrorModel(

    val description: String
)
