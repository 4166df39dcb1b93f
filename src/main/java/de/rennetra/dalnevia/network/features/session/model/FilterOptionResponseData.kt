/*
 * Holds an id and a name, each nullable, so readers must handle null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class FilterOptionResponseData(
        val id: Int?,
        val name: String?)
