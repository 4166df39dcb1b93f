/*
 * Supplies the device and app details sent as request headers, and fires broadcasts for the terms
 * and logout flows, behind InterceptorHelperInterface. Each getter is computed again on every
 * read, so a locale change shows up in the next setUpHeaders call.
 */
package de.rennetra.dalnevia.network.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import ch.css.active365.R
import de.rennetra.dalnevia.utils.getPhrase
import java.util.Locale

class InterceptorHelper(private val context: Context) : InterceptorHelperInterface {
    companion object {
        const val AUTHORIZATION_HEADER: String = "Authorization"
        const val USER_AGENT_HEADER: String = "User-Agent"
        const val USER_LOCALE_HEADER: String = "X-User-Locale"
        const val CLIENT_VERSION_HEADER: String = "X-Client-Version"
    }

    override val clientVersionString: String
        get() = context.getPhrase(R.string.configuration_build_android, "15.1.0")

    override val userAgentString: String
        get() = "active365/15.1.0 (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER}; ${Build.MODEL}" +
                "Build/${Build.DISPLAY})"

    /**
     * Locale.toString() uses an underscore; for example, German in Switzerland gives de_CH, not
     * de-CH.
     */
    override val userLocale: String
        get() = Locale.getDefault().toString()

    override fun goToTermsAndConditions() {
        val intent = Intent()
        intent.action = "de.rennetra.dalnevia.terms"
        context.sendBroadcast(intent)
    }

    override fun logoutUser(showHelp: Boolean) {
        val intent = Intent()
        // The showHelp flag travels as the arg_show_help extra to whatever receiver handles this
        // action.
        intent.putExtra("arg_show_help", showHelp)
        intent.action = "de.rennetra.dalnevia.logout"
        context.sendBroadcast(intent)
    }

    override fun setUpHeaders(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map[USER_AGENT_HEADER] = userAgentString
        // The version getter is read once into this local, and the header is left out when the
        // lookup returns nothing.
        val clientVersionString = clientVersionString
        if (clientVersionString.isNotEmpty()) {
            map[CLIENT_VERSION_HEADER] = clientVersionString
        }
        map[USER_LOCALE_HEADER] = userLocale
        return map
    }
}
