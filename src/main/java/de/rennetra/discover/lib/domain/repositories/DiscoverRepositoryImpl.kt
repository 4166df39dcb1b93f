/*
 * Fetches discover data from the service under the fixed key "discover" and turns each response
 * into a Discover through the mapper, within the caller's coroutine.
 */
package de.rennetra.discover.lib.domain.repositories

import de.rennetra.discover.lib.data.api.DiscoverService
import de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper
import de.rennetra.discover.lib.domain.entities.Discover

internal class DiscoverRepositoryImpl(
    private val service: DiscoverService,
    private val mapper: DiscoverDTOMapper
) : DiscoverRepository {
    override suspend fun getDiscoverModule(): Discover {
        return service.getDiscoverModuleData("discover").let {
            mapper.map(it)
        }
    }

    override suspend fun getDiscoverTab(tabIdentifier: String): Discover {
        // Uses the same fixed key as the module call and adds the tab identifier to select one
        // tab.
        return service.getDiscoverTabData("discover", tabIdentifier).let {
            mapper.map(it)
        }
    }
}
