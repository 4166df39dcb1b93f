/*
 * Carries the data of one company event between callers, with no logic of its own.
 */
package de.rennetra.dalnevia.events.model

import de.rennetra.dalnevia.model.Link
import java.util.Date

/**
 * Only seen and status can change after construction; the dates, image, link and button text may
 * be null.
 */
class CompanyEvent(
        val id: String,
        val title: String,
        val image: String?,
        val description: String,
        val canceled: Boolean,

        val startDate: Date?,
        val endDate: Date?,
        val location: String,
        var seen: Boolean,
        var status: CompanyEventStatus,
        val link: Link?,
        val linkBtnText: String?
)
