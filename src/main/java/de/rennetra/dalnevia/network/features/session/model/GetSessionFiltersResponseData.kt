/*
 * Wraps a nullable ArrayList of session filters, so null and empty are distinct cases.
 */
package de.rennetra.dalnevia.network.features.session.model

data class GetSessionFiltersResponseData(val contentList: ArrayList<SessionFilterResponseData>?)
