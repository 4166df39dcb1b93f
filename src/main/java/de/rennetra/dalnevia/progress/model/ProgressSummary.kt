/*
 * Bundles payout flag, health score, category details and session count into one summary.
 */
package de.rennetra.dalnevia.progress.model

import java.util.ArrayList

/**
 * As a plain class, two summaries compare by identity.
 */
class ProgressSummary(
    val hasPayout: Boolean,
    val healthScore: ProgressHealthScore,
    val categories: ArrayList<CategoryDetails>,
    val sessionSummary: Int
)
