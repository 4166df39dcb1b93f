/*
 * Holds an interest's id, name and type; each may be null.
 */
package de.rennetra.dalnevia.network.features.authentication.model

data class InterestResponseData(val id: Int?, val name: String?, val type: String?)
