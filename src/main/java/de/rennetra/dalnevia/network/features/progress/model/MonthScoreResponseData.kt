/*
 * One month's score with optional currency and payout amounts; score starts at zero and scoreUnits
 * as an empty list.
 */
package de.rennetra.dalnevia.network.features.progress.model

class MonthScoreResponseData {
  var currency: CurrencyResponseData? = null
  var maxPayout: Float? = null
  var month: String? = null
  var payoutStatus: String? = null
  var payoutValue: Float? = null
  var score = 0
  var scoreUnits = arrayListOf<ScoreUnitResponseData>()
}
