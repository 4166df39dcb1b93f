/*
 * Use case that suspends on the repository's getToken and returns the Token unchanged to its
 * caller.
 */
package de.rennetra.hihealth.lib.domain.usecases

import de.rennetra.hihealth.lib.domain.entities.Token
import de.rennetra.hihealth.lib.domain.repository.HiHealthRepository

class GetTokenUseCaseImpl(
    private val repository: HiHealthRepository
): GetTokenUseCase {
    override suspend fun execute(): Token {
        return repository.getToken()!!
    }
}
