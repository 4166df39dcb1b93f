/*
 * The progress summary groups a health score, a payout flag, categories and a session score, and
 * every field may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

import java.util.ArrayList

data class ProgressSummaryResponseData(
    val healthScore: ProgressHealthScoreResponseData?,
    val payoutEnabled: Boolean?,
    val categories: ArrayList<ProgressCategoryResponseData>?,
    val sessionScore: SessionResponseData?,
)
