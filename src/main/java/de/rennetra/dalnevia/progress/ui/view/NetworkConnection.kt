/*
 * Checks connectivity through the capabilities ConnectivityManager reports for the active network.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the active network can reach the internet; the progress screens pick the no-connection
 * or the generic error view by it.
 */
internal fun Context.hasNetworkConnection(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network or no capabilities, the ?. chain yields null, and comparing with true
    // turns that into false.
    return manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
