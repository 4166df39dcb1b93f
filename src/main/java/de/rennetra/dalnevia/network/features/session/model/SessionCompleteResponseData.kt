/*
 * Holds a single string value from a session completion response; the value may be null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class SessionCompleteResponseData(

	val value: String?
)
