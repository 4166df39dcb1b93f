/*
 * Recovers from OkHttp authentication challenges by exchanging the stored refresh token for new
 * tokens and replaying the failed request. authenticate reads the refresh token, and reAuth calls
 * the refresh endpoint synchronously through the settable service. On success it stores the new
 * tokens and rebuilds the original request with the shared headers and the new bearer token. A 401
 * from the refresh endpoint clears the user and logs out. Returning null tells OkHttp to stop
 * retrying and hand back the failed response.
 */
package de.rennetra.dalnevia.network.utils

import android.util.Log
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService
import de.rennetra.dalnevia.network.features.authentication.model.OAuthTokensResponse
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val userDataManager: UserDataManagerInterface,
    private val sharedPreferencesManager: SharedPreferenceManager,
    private val interceptorHelper: InterceptorHelperInterface,
    private val firebaseTracker: BITrackerInterface? = null
) : Authenticator {

    /**
     * This must be assigned before any challenge arrives, because while it is null every attempt
     * returns null and the request fails.
     */
    var service: AuthenticationService? = null

    /**
     * Every call is tracked, but the logout-requested flag lets only the first call reach
     * interceptorHelper.logoutUser, so several failing requests at once cause one logout.
     */
    private fun logoutUser(forced: Boolean, reason: String) {
        firebaseTracker?.track(FirebaseEventNameEnum.Logout.eventName, BIParameter(paramsPair = listOf(Pair("reason", reason))), false)
        if (!sharedPreferencesManager.isLogoutRequested()) {
            sharedPreferencesManager.setLogoutRequested(true)
            interceptorHelper.logoutUser(forced)
        }
    }

    private fun reAuth(response: Response, refreshToken: String): Request? {
        val service = this.service
        if (service != null) {
            val responseCall =
                service.refreshToken(
                    refreshToken,
                    interceptorHelper.userAgentString,
                    interceptorHelper.clientVersionString,
                    interceptorHelper.userLocale
                )
            try {
                // The call runs synchronously, because the replacement request must be returned
                // from authenticate on the calling thread.
                val raw: retrofit2.Response<OAuthTokensResponse> =
                    responseCall.execute()
                if (raw.isSuccessful) {
                    // In the dalnevia flavor a 203 still counts as success: the user is logged out
                    // and validation is switched off, yet the tokens below are still stored and
                    // the request retried.
                    if (BuildConfig.FLAVOR == "dalnevia" && raw.code() == 203) {
                        logoutUser(true, "Dalnevia ID expired")
                        sharedPreferencesManager.setDalneviaIdValidationEnabled(false)
                    }
                    val responseBody: OAuthTokensResponse? = raw.body()
                    if (responseBody != null) {
                        userDataManager.setAuthToken(
                            AuthToken(
                                responseBody.access_token,
                                responseBody.refresh_token,
                                terms = responseBody.acceptTerms ?: false
                            )
                        )
                        if (responseBody.acceptTerms == false) {
                            interceptorHelper.goToTermsAndConditions()
                        }
                        // Rebuild the failed request with fresh shared headers and the new access token
                        val builder = response.request.newBuilder()
                        val sharedHeaders = interceptorHelper.setUpHeaders()
                        // Removing each key before setting it leaves exactly one value per shared
                        // header on the replayed request.
                        for ((key, value) in sharedHeaders) {
                            builder.removeHeader(key)
                            builder.header(key, value)
                        }
                        builder.header("Authorization", String.format("Bearer %s", responseBody.access_token))
                        return builder.build()
                    }
                } else {
                    if (raw.code() == 401) {
                        userDataManager.setUser(null)
                        logoutUser(forced = false, reason = "Authentication endpoint returned 401")
                    }
                }
            } catch (e: Exception) {
                Log.e(RefreshTokenAuthenticator::class.java.simpleName, "Login request crashed")
            }
            // This is reached when the body is null, when the refresh fails with a code other than
            // 401, or when the call throws.
            return null
        } else {
            return null
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Without a stored refresh token no refresh is attempted and OkHttp gives up.
        val refreshToken = userDataManager.getAuthToken()?.refreshToken ?: return null
        return reAuth(response, refreshToken)
    }
}
