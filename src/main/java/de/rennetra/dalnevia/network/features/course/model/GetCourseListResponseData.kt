/*
 * Pairs a PageResponseData with a list of course summaries; either may be null.
 */
package de.rennetra.dalnevia.network.features.course.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class GetCourseListResponseData(
    val page: PageResponseData?,
    val contentList: ArrayList<CourseOverviewResponseData>?
)
