/*
 * Turns a TransactionHistoryListDTO into the TransactionHistoryList entity by handing its content
 * units to ContentUnitDTOMapper.
 */
package de.rennetra.rewards.lib.data.mappers

import de.rennetra.common.mapper.Mapper
import de.rennetra.rewards.lib.data.models.TransactionHistoryListDTO
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper

class TransactionHistoryListDTOMapper constructor(
    private val mapper: ContentUnitDTOMapper
) : Mapper<TransactionHistoryListDTO, TransactionHistoryList> {

    /**
     * A null DTO still produces an entity, because toContentUnits is called with null and decides
     * the resulting content units.
     */
    override fun map(from: TransactionHistoryListDTO?): TransactionHistoryList {
        return TransactionHistoryList(
            contentUnits = mapper.toContentUnits(from?.contentUnits),
        )
    }

}
