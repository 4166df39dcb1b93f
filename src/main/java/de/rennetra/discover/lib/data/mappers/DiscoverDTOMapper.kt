/*
 * Builds the Discover entity from its DTO by passing the category and tab lists to their own
 * mappers' mapList. A null DTO is not rejected: each list is passed on as null.
 */
package de.rennetra.discover.lib.data.mappers

import de.rennetra.common.mapper.Mapper
import de.rennetra.discover.lib.data.models.DiscoverDTO
import de.rennetra.discover.lib.domain.entities.Discover

class DiscoverDTOMapper(
    private val contentCategoryDTOMapper: ContentCategoryDTOMapper,
    private val contentTabDTOMapper: ContentTabDTOMapper
) : Mapper<DiscoverDTO, Discover> {
    override fun map(from: DiscoverDTO?): Discover {
        return Discover(
            contentCategories = contentCategoryDTOMapper.mapList(from?.contentCategories),
            contentTabs = contentTabDTOMapper.mapList(from?.contentTabs),
        )
    }
}
