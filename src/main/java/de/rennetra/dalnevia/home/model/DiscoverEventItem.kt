/*
 * Event entry with a string id, a nullable start date and an event status, besides the inherited
 * title and image.
 */
package de.rennetra.dalnevia.home.model

import de.rennetra.dalnevia.events.model.CompanyEventStatus
import java.util.Date

class DiscoverEventItem (
    val id: String,
    title: String,
    image: String,
    val startDate: Date?,
    val status: CompanyEventStatus
) : DiscoverSectionItem(title, image) {
}
