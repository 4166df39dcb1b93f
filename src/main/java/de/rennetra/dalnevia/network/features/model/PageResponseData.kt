/*
 * Groups nullable paging counts: page number, size, total elements and total pages.
 */
package de.rennetra.dalnevia.network.features.model

data class PageResponseData(
    val number: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
