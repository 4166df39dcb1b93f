/*
 * Describes a filter by name and type, with its options held in a mutable, nullable ArrayList.
 */
package de.rennetra.dalnevia.network.features.session.model

data class SessionFilterResponseData(

	val name: String?,

	val type: String?,

	val values: ArrayList<FilterOptionResponseData>?
)
