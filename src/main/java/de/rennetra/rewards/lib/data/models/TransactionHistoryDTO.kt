/*
 * Holds a transaction history response's content categories; the list may be null or absent.
 */
package de.rennetra.rewards.lib.data.models

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import de.rennetra.translator.data.models.ContentCategoryDTO

@Keep
@Stable
data class TransactionHistoryDTO(
    val contentCategories: List<ContentCategoryDTO>?,
)
