/*
 * Wraps a list of Ints; as a plain class, not a data class, it compares by reference.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

class NutritionUpdateRequestData(
    val contentList: List<Int>
)
