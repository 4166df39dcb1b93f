/*
 * Gson target for a page of coaches together with its page numbers.
 */
package com.dalnevia.coaches.data.entity

import com.google.gson.annotations.SerializedName

/** One page of coaches; meta tells the current and the last page number. */
data class CoachesPage(
    @SerializedName("coaches") val coaches: List<Coach>,
    @SerializedName("meta") val meta: PageMeta
)

/**
 * Either number may be missing from the JSON, so readers must handle null.
 */
data class PageMeta(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("last_page") val lastPage: Int?
)
