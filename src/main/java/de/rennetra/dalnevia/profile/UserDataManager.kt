/*
 * Keeps the signed-in User in the SharedPreferenceManager user property and reads single values
 * out of it, with every getter reading the stored User again through get(). Token writes load the
 * current User, or create one when none is stored, set authToken on it, and write the whole User
 * back through setUser.
 */
package de.rennetra.dalnevia.profile

import androidx.compose.runtime.internal.StabilityInferred
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.utils.SharedPreferenceManager

@StabilityInferred(parameters = 1)
class UserDataManager(
    val preferenceManager: SharedPreferenceManager
) : UserDataManagerInterface {

    override fun get(): User? {
        return preferenceManager.user
    }

    override fun setUser(user: User?) {
        preferenceManager.user = user
    }

    override fun setAuthToken(token: AuthToken?) {
        get().let {
            // With no stored User, a fresh User() carries the token, so a token can be saved
            // before any profile exists.
            val user = it ?: User()
            user.apply {
                authToken = token
            }
            setUser(user)
        }

    }

    override fun getUserToken(): String {
        return get()?.profile?.avatar.orEmpty()
    }

    override fun saveSession(user: User?, token: AuthToken?) {
        // A null user skips the token assignment and is still handed to setUser, so the token is
        // not kept.
        user?.apply {
            authToken = token
        }
        setUser(user = user)
    }

    override fun getUserEmail(): String? {
        return get()?.marketingId
    }

    override fun getUserLocale(): String {
        return get()?.account?.nickName ?: get()?.account?.userName ?: ""
    }

    override fun getAuthToken(): AuthToken? {
        return get()?.authToken
    }
}
