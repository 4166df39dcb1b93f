/*
 * Bundles a user's account, codes, token and profile; defaults give id -1, null references and
 * isEmailVerified true, and it is not Parcelable.
 */
package de.rennetra.dalnevia.profile.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class User(
    var id: Int = -1,
    var account: Account? = null,
    var activationCode: ActivationCode? = null,
    var authToken: AuthToken? = null,
    var profile: UserProfile? = null,
    var isEmailVerified: Boolean = true,
    var marketingId: String? = null,
    var isUserDeleted: Boolean? = null
)
