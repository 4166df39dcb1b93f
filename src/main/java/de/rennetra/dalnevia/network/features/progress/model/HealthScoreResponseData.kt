/*
 * Mutable health-score payload whose numbers start at zero, flags at false and monthsScore as an
 * empty list.
 */
package de.rennetra.dalnevia.network.features.progress.model

class HealthScoreResponseData {
  var activationDate: String? = null
  var firstMonth: String? = null
  var lastMonth: String? = null
  var maxScore = 0
  var payout = false
  var verified = false
  var monthsScore = arrayListOf<MonthScoreResponseData>()
}
