/*
 * Bundles a nullable list of MessageResponseData entries, an optional calendar link string and
 * optional PageResponseData paging details.
 */
package de.rennetra.dalnevia.network.features.messages.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class MessageListResponseData (
    val events : ArrayList<MessageResponseData>?,
    val calendarLink : String?,
    val page : PageResponseData?
)
