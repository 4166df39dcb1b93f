/*
 * Carries one course's id, logo, title and unit counts; every field is nullable.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class CourseOverviewResponseData(
  val id: Int?,
  val logoUrl: String?,
  val title: String?,
  val unitCount: Int?,
  val doneUnitCount: Int?
)
