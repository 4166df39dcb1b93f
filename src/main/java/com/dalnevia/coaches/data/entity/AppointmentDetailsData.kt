/*
 * Groups coach, session, tags and notes; only tags is non-null.
 */
package com.dalnevia.coaches.data.entity

class AppointmentDetailsData(
    val coach: Coach?,
    val session: Session?,
    val tags: List<AreaTag>,
    val notes: String?
)
