/*
 * Pairs a tip's text with a style string; either may be null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class TipResponseData(

	val style: String?,

	val text: String?
)
