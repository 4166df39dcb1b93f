/*
 * Pairs a progress list with start and end strings, none of them nullable.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class History(
        val progress: List<Progress>,
        val startAt: String,
        val endAt: String,
)
