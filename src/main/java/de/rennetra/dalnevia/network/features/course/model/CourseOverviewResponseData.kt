/*
 * One course summary as listed in GetCourseListResponseData.contentList; every field may be null.
 */
package de.rennetra.dalnevia.network.features.course.model

data class CourseOverviewResponseData(
    val id: Int?,
    val logoUrl: String?,
    val title: String?,
    val subTitle: String?,
    val certifiedCourseLogoUrl: String?,
    val hunit: String?
)
