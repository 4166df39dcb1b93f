/*
 * Holds an optional list of content categories for transaction history, marked Stable for Compose.
 */
package de.rennetra.rewards.lib.domain.entities

import androidx.compose.runtime.Stable
import de.rennetra.translator.domain.entities.ContentCategory

@Stable
data class TransactionHistory(
    val contentCategories: List<ContentCategory>?
)
