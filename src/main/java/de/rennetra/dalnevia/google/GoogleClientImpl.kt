/*
 * Drives a Google ID-token login. The init block builds a sign-in client that asks for an ID token
 * and the email. buildIntent signs out any account that is already signed in and returns the
 * intent to launch. signIn then parses the intent that comes back from that activity and reports
 * exactly one outcome through its callbacks: success with the token and email, failure as an
 * HThrowable with GOOGLE_FAIL_SIGNUP, or cancellation.
 */
package de.rennetra.dalnevia.google

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import de.rennetra.dalnevia.analytics.adobe.BuildType
import de.rennetra.dalnevia.network.utils.HThrowable

@SuppressLint("CheckResult")
class GoogleClientImpl(val context: Context) : GoogleClient {

    /**
     * Assigned in init, so it is set before any method can use it.
     */
    lateinit var googleClient: GoogleSignInClient

    init {
        // the build type is queried, but every build uses the same client id
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(BuildType.isReleaseBuild().let { "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com" })
            .requestEmail()
            .build()

        googleClient = GoogleSignIn.getClient(context, options)
    }

    /**
     * Clears an account that is already signed in before a new sign-in starts.
     */
    override fun buildIntent(): Intent {
        signOutIfSignedIn()
        return googleClient.signInIntent
    }

    override fun signIn(data: Intent, successCallback: (String, String) -> Unit,
                        failCallback: (HThrowable) -> Unit, canceledCallback: () -> Unit) {
        val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

        // A null result or an unsuccessful one falls through to the status-code branch below.
        if (signInResult != null && signInResult.isSuccess) {
            signInResult.signInAccount?.let {
                if (signInResult.signInAccount?.idToken != null) {
                    // A missing email is passed on as an empty string, so the success callback
                    // always gets two non-null values.
                    successCallback(signInResult.signInAccount?.idToken!!, signInResult.signInAccount?.email
                            ?: "")
                }
                else failCallback(HThrowable(HThrowable.ErrorCode.GOOGLE_FAIL_SIGNUP, "Google token is null"))
            } ?: run {
                failCallback(HThrowable(HThrowable.ErrorCode.GOOGLE_FAIL_SIGNUP, "Google result signInAccount is null"))
            }
        } else {
            // 12500 is reported as a failure and 12501 as a user cancel; any other status or a null
            // result is reported as a failure.
            if (signInResult?.status?.statusCode == 12500)
                failCallback(HThrowable(HThrowable.ErrorCode.GOOGLE_FAIL_SIGNUP, "A non-recoverable google sign in failure occurred"))
            else if (signInResult?.status?.statusCode == 12501)
                canceledCallback()
            else
                failCallback(HThrowable(HThrowable.ErrorCode.GOOGLE_FAIL_SIGNUP, "Google sign in failed with status " + signInResult?.status?.statusCode))
        }
    }

    /**
     * signOut is called only when a last signed-in account exists, and its returned task is not
     * awaited, so buildIntent goes on without waiting for the sign-out to finish.
     */
    fun signOutIfSignedIn() {
        GoogleSignIn.getLastSignedInAccount(context)?.let {
            googleClient.signOut()
        }
    }
}
