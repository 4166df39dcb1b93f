/*
 * Mutable holder for optional booking-terms fields, each defaulting to null.
 */
package com.dalnevia.coaches.data.entity.uiOption

data class BookingTerms(
    var link: String? = null,
    var prefix: String? = null,
    var linkText: String? = null,
    var sufix: String? = null
)
