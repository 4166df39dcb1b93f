/*
 * Carries an optional end date string for a lock duration.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class LockDurationDetailsResponse(
  val endDate: String?
)
