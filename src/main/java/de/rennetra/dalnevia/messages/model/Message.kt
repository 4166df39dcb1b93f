/*
 * Holds one message's display text, image, optional link with button text, start date and a
 * mutable seen flag.
 */
package de.rennetra.dalnevia.messages.model

import de.rennetra.dalnevia.model.Link

import java.util.Date

class Message(
    val hash: String,
    val image: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val descriptionHtml: String,
    var seen: Boolean,
    val link: Link?,
    val linkBtnText: String?,
    val startDate: Date
)
