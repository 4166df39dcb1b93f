/*
 * Maps the service's token response into a domain Token by copying only its token field.
 */
package de.rennetra.hihealth.lib.domain.repository

import de.rennetra.hihealth.lib.data.api.HiHealthService
import de.rennetra.hihealth.lib.domain.entities.Token

class HiHealthRepositoryImpl(
    private val service: HiHealthService
) : HiHealthRepository {
    override suspend fun getToken(): Token {
        // The !! throws a NullPointerException if the service returns null, but a null token
        // inside the response passes through.
        return Token(token = service.getToken()!!.token)
    }
}
