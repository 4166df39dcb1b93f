/*
 * Holds replaceable per-month scores together with a fixed maximum score.
 */
package de.rennetra.dalnevia.healthscore.model

class HealthScore (var months: List<MonthScore>, val maxScore: Int)
