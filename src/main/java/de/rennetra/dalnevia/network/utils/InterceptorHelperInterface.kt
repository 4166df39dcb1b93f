/*
 * Contract for supplying request header values and starting the terms or logout flows; logoutUser
 * defaults showHelp to false.
 */
package de.rennetra.dalnevia.network.utils

interface InterceptorHelperInterface {
    val clientVersionString: String

    val userAgentString: String

    val userLocale: String

    fun goToTermsAndConditions()

    fun logoutUser(showHelp: Boolean = false)

    fun setUpHeaders(): MutableMap<String, String>
}
