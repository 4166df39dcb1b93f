/*
 * Pairs a list of Progress entries with its start and end strings.
 */
package de.rennetra.dalnevia.progress.data.model

data class WeeklyProgressNetwork(
    val endAtt: String,
    val progress: List<Progress>,
    val startAt: String
)
