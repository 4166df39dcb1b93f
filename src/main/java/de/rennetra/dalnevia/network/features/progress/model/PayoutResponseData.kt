/*
 * Payout result holding two flags, the next cash-out string, a points score and a course summary,
 * all nullable.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class PayoutResponseData(
  val showSuccess: Boolean?,
  val courseFinished: Boolean?,
  val nextCashOut : String?,
  val score: PointsResponseData?,
  val course: CourseOverviewResponseData?
)
