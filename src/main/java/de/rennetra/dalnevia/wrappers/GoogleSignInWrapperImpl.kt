/*
 * Implements GoogleSignInWrapper by passing each call to the static GoogleSignIn API. The two
 * methods that start a flow take an Activity and a request code, and their outcome reaches that
 * activity's onActivityResult under the same code.
 */
package de.rennetra.dalnevia.wrappers

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension

class GoogleSignInWrapperImpl : GoogleSignInWrapper {
    override fun signIn(
        activity: Activity,
        requestCode: Int,
        account: GoogleSignInAccount?,
        extension: GoogleSignInOptionsExtension
    ) {
        // Asks the user for the extension's scopes on the given account; the answer comes back
        // under requestCode.
        GoogleSignIn.requestPermissions(activity, requestCode, account, extension)
    }

    override fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    override fun silentSignIn(
        activity: Activity,
        extension: GoogleSignInOptionsExtension
    ): GoogleSignInAccount? {
        return GoogleSignIn.getAccountForExtension(activity, extension)
    }

    override fun hasAccountPermissions(
        releventAccount: GoogleSignInAccount?,
        options: GoogleSignInOptionsExtension
    ): Boolean {
        return GoogleSignIn.hasPermissions(releventAccount, options)
    }

    override fun launchSignInIntent(activity: Activity, requestCode: Int) {
        // Default sign-in options only, so this flow asks for no fitness scopes; those are
        // requested through signIn.
        val options = GoogleSignInOptions.DEFAULT_SIGN_IN
        val client = GoogleSignIn.getClient(activity, options)
        activity.startActivityForResult(client.signInIntent, requestCode)
    }
}
