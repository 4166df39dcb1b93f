/*
 * Turns connectivity-change broadcasts into onNetworkStateChanged calls when the receiving context
 * is a BaseActivity. It passes true while a network is connected or connecting, and false when the
 * broadcast says there is no connectivity.
 */
package de.rennetra.dalnevia.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import de.rennetra.dalnevia.base.BaseActivity

class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.apply {
            if (intent.action == CONNECTIVITY_ACTION && intent.extras != null) {
                val connManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                //if given context is BaseActivity
                connManager.activeNetworkInfo?.takeIf { it.isConnectedOrConnecting }
                    ?.let { if (context is BaseActivity) context.onNetworkStateChanged(true) } ?: run {
                    // Reached only when there is no active network or it is not connecting. With a
                    // connecting network and a non-BaseActivity context, let yields Unit and
                    // nothing runs.
                    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                        (this as? BaseActivity)?.onNetworkStateChanged(false)
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Same text as the platform's ConnectivityManager.CONNECTIVITY_ACTION.
         */
        const val CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }
}
