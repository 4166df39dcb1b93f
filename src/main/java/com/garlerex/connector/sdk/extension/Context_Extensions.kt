/*
 * Reports whether the active network declares internet access or has been validated. It returns
 * false when the service, the network or its capabilities are missing, or when the capability
 * lookup throws.
 */
package com.garlerex.connector.sdk.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.Unknown
import com.garlerex.connector.sdk.network.Connection

internal fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService("") as ConnectivityManager?

    if (connectivityManager != null) {
        return try {
            val activeNetwork: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            // Either capability is enough, so a network that declares internet access but is not
            // yet validated still counts as connected.
            activeNetwork.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) || activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            // The log tag is the class name of Connection.instance, or of Unknown when no instance
            // is set.
            Logger.exception((Connection.instance ?: Unknown())::class.java.simpleName, e)
            false
        }
    }

    return false
}
