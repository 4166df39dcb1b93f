/*
 * Exposes loading one discover tab as a callable use case. The tab identifier passes unchanged to
 * the repository, and its result is returned as is.
 */
package de.rennetra.discover.lib.domain.usecases

import de.rennetra.discover.lib.domain.entities.Discover
import de.rennetra.discover.lib.domain.repositories.DiscoverRepository

internal class GetDiscoverTabDataUseCaseImpl(
    private val discoverRepository: DiscoverRepository
) : GetDiscoverTabDataUseCase {
    override suspend operator fun invoke(tabIdentifier: String): Discover {
        return discoverRepository.getDiscoverTab(tabIdentifier)
    }
}
