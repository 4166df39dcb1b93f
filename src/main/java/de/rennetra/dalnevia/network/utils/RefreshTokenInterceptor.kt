/*
 * Attaches the bearer token and shared headers to each outgoing request. When a protected endpoint
 * answers 401 or 403, it logs in again with the credentials kept in the saved profile and retries
 * the request once. intercept builds the request through processRequest, proceeds, then hands the
 * response to processResponse, which decides whether reAuthenticateWithProfile runs. The retry
 * goes through processRequest again, so it picks up the newly stored access token. Re-login only
 * happens once service has been set; otherwise failed responses pass through unchanged.
 */
package de.rennetra.dalnevia.network.utils

import android.util.Log
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService
import de.rennetra.dalnevia.network.features.authentication.model.OAuthTokensResponse
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.profile.model.SocialMediaType
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RefreshTokenInterceptor(
    private val interceptorHelper: InterceptorHelperInterface,
    private val sharedPreferencesManager: SharedPreferenceManager,
    private val userDataManager: UserDataManagerInterface,
    private val firebaseTracker: BITrackerInterface? = null
) : Interceptor {

    var service: AuthenticationService? = null

    // Endpoints that get neither a bearer token nor a re-authentication attempt
    private val basicIdEndpoints =
        listOf(
            "login/user", "auth/user-id-token", "auth/social", "auth/token",
            "register/user-id-token", "register/user/available", "register/user", "update-info",
            "user/password/recover/v2", "v3/register", "validation/activation-code"
        )

    /**
     * This is a substring match, so a URL ending in register/user/available matches both
     * "register/user/available" and "register/user", and any URL containing a listed path is
     * exempt.
     */
    private fun checkEndpoint(endpoint: String, endpoints: List<String>): Boolean {
        for (i in endpoints.indices) {
            if (endpoint.contains(endpoints[i])) {
                return true
            }
        }
        return false
    }

    private fun isLoginURL(url: String): Boolean {
        return checkEndpoint(url, basicIdEndpoints)
    }

    /**
     * While the logout-requested flag is set, later calls only track the event and do not call
     * logoutUser again.
     */
    private fun logoutUser() {
        firebaseTracker?.track(FirebaseEventNameEnum.Logout.eventName, BIParameter(paramsPair = listOf(Pair("reason", "Authentication could not be done with user data"))), false)
        if (!sharedPreferencesManager.isLogoutRequested()) {
            sharedPreferencesManager.setLogoutRequested(true)
            interceptorHelper.logoutUser(false)
        }
    }

    private fun processResponse(response: Response, chain: Interceptor.Chain, request: Request): Response {
        // Login and registration URLs are excluded, so a rejected login comes back as is instead
        // of starting another login.
        return if (!this.isLoginURL(request.url.toString()) && !response.isSuccessful && (response.code == 403 || response.code == 401)) {
            this.reAuthenticateWithProfile(chain, request, response)
        } else {
            response
        }
    }

    private fun reAuthenticateWithProfile(chain: Interceptor.Chain, request: Request, response: Response): Response {
        val profile = sharedPreferencesManager.getProfile()
        if (profile != null) {
            val service = this.service
            if (service != null) {
                // Email profiles log in with username and password. Any other type, including a
                // null type, uses social login with the provider value and the stored token.
                // Missing fields are sent as empty strings.
                val call = if (profile.socialMediaType == SocialMediaType.Email) {
                    service.loginCall(
                        email = profile.username ?: "",
                        password = profile.password ?: ""
                    )
                } else {
                    service.socialLoginCall(
                        provider = profile.socialMediaType?.value ?: "",
                        socialToken = profile.token ?: ""
                    )
                }
                try {
                    val raw: retrofit2.Response<OAuthTokensResponse> =
                        call.execute()
                    if (raw.isSuccessful) {
                        val responseBody: OAuthTokensResponse? = raw.body()
                        if (responseBody != null) {
                            userDataManager.setAuthToken(
                                AuthToken(
                                    responseBody.access_token,
                                    responseBody.refresh_token,
                                    terms = responseBody.acceptTerms ?: false
                                )
                            )
                        }
                        // The first response is closed before the chain proceeds again. The retry
                        // is returned directly and never passes through processResponse, so a
                        // second 401 or 403 does not start another login. If the body was null,
                        // the retry carries the old token.
                        response.close()
                        return chain.proceed(processRequest(request).build())
                    }
                    // A failed login clears the user and logs out. An exception skips both steps,
                    // and the original response is returned.
                    userDataManager.setUser(null)
                    logoutUser()
                } catch (e: Exception) {
                    Log.e(
                        RefreshTokenInterceptor::class.java.simpleName,
                        "Failed to reach the server with error: ${e.localizedMessage}"
                    )
                }
            }
        }
        return response
    }

    private fun setAuthHeader(builder: Request.Builder, authToken: String?, url: String) {
        if (authToken != null && !this.isLoginURL(url)) {
            builder.header("Authorization", String.format("Bearer %s", *arrayOf<Any?>(authToken)))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = processRequest(originalRequest)
        val request = builder.build()
        val response = chain.proceed(request)
        return processResponse(response, chain, request)
    }

    fun processRequest(originalRequest: Request): Request.Builder {
        val builder = originalRequest.newBuilder()
        // Restore '=' and '?' that ended up percent-encoded in the URL
        val realEndpoint = originalRequest.url.toString().replace("%3D", "=").replace("%3F", "?")
        builder.url(realEndpoint)
        val token =
            userDataManager.getAuthToken()
        // The login-URL check runs on the original URL string, before the percent-decoding above.
        setAuthHeader(builder, token?.accessToken, originalRequest.url.toString())
        val sharedHeaders = interceptorHelper.setUpHeaders()
        for ((key, value) in sharedHeaders) {
            builder.removeHeader(key)
            // addHeader appends rather than replaces, so the key is removed first to keep a single
            // value per shared header.
            builder.addHeader(key, value)
        }
        return builder
    }
}
