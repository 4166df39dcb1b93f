/*
 * Holds one fetched page of content units; BaseSource.load treats a null list as empty.
 */
package de.rennetra.rewards.lib.domain.entities

import androidx.compose.runtime.Stable
import de.rennetra.translator.domain.entities.ContentUnit

@Stable
data class TransactionHistoryList(
    val contentUnits: List<ContentUnit>?
)
