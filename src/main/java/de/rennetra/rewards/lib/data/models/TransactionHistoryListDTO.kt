/*
 * Holds a transaction history list response's content units; the list may be null.
 */
package de.rennetra.rewards.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import de.rennetra.translator.data.models.ContentUnitDTO

@Keep
@Stable
data class TransactionHistoryListDTO(
    val contentUnits: List<ContentUnitDTO>?,
)
