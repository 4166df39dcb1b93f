/*
 * Carries an id and a name, both nullable, so either may be absent.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class IdNameResponseData(
    val id: Int?,
    val name: String?
)
