/*
 * Exposes loading the whole discover module as a callable use case. The call goes straight to the
 * repository, with no logic added.
 */
package de.rennetra.discover.lib.domain.usecases

import de.rennetra.discover.lib.domain.entities.Discover
import de.rennetra.discover.lib.domain.repositories.DiscoverRepository

internal class GetDiscoverDataUseCaseImpl(
    private val discoverRepository: DiscoverRepository
) : GetDiscoverDataUseCase {
    override suspend operator fun invoke(): Discover {
        return discoverRepository.getDiscoverModule()
    }
}
