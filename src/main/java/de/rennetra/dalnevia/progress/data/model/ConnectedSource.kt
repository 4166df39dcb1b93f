/*
 * Ties a Source to a partner id and an auth token, all required.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ConnectedSource(
    val authToken: String,
    val partnerId: String,
    val source: Source
)
