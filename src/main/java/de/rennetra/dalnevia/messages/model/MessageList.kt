/*
 * Groups messages with an optional calendar link and a replaceable page.
 */
package de.rennetra.dalnevia.messages.model

import de.rennetra.dalnevia.model.Page

data class MessageList(val messages: ArrayList<Message>, val calendarLink: String?, var page: Page)
