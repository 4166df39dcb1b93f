/*
 * Holds the current page number and the totals, all defaulting to zero.
 */
package de.rennetra.dalnevia.model

class Page(
    var number: Int = 0,
    var totalPages: Int = 0,
    var totalElements: Int = 0
)
