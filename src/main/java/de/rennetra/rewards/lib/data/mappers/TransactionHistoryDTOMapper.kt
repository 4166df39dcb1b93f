/*
 * Turns a TransactionHistoryDTO into the TransactionHistory entity by passing its content
 * categories to ContentCategoryDTOMapper.
 */
package de.rennetra.rewards.lib.data.mappers

import de.rennetra.common.mapper.Mapper
import de.rennetra.rewards.lib.data.models.TransactionHistoryDTO
import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper

class TransactionHistoryDTOMapper constructor(
    private val contentCategoryDTOMapper: ContentCategoryDTOMapper
) : Mapper<TransactionHistoryDTO, TransactionHistory> {

    /**
     * A null DTO is not rejected: toContentCategories receives null and decides what the entity's
     * categories become, so map always builds an entity.
     */
    override fun map(from: TransactionHistoryDTO?): TransactionHistory {
        return TransactionHistory(
            contentCategories = contentCategoryDTOMapper.toContentCategories(
                from?.contentCategories
            )
        )
    }

}
