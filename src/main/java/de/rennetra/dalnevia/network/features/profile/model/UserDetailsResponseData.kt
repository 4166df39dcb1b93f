/*
 * User details response joining account, activation code and profile; only marketingId and
 * isUserDeleted may be null.
 */
package de.rennetra.dalnevia.network.features.profile.model

import de.rennetra.dalnevia.profile.model.ActivationCode
import de.rennetra.dalnevia.profile.model.UserProfile

data class UserDetailsResponseData(
    val id: Int,
    val account: AccountResponse,
    val activationCode: ActivationCode,
    val profile: UserProfile,
    val marketingId: String?,
    val isUserDeleted: Boolean?,
)
