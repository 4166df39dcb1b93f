/*
 * Keeps booking and text options in one shared mutable object, so every reader sees whichever
 * values were last assigned.
 */
package com.dalnevia.coaches.data.entity.uiOption

import com.dalnevia.coaches.data.entity.enums.CaseType

object TextSettings {
    var isDateOfBirthFieldVisibleOnBooking: Boolean = false
    var isPhoneRequiredForBooking: Boolean = true
    var ctaButtonsCase: CaseType? = null
    var isLimitLabelVisibleOnHome: Boolean = true
    var bookingTerms: BookingTerms = BookingTerms()
}
