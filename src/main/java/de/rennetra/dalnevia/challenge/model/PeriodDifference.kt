/*
 * Bundles one difference value with year, month, week, day, hour, minute and second counts.
 */
package de.rennetra.dalnevia.challenge.model

data class PeriodDifference(
    val diff: Long,
    val years: Long,
    val months: Long,
    val weeks: Long,
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
