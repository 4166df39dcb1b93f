/*
 * Logs the action of each broadcast it receives and schedules the GFitVerifyService job on the
 * application context; a null context gets only the log line.
 */
package com.garlerex.connector.module_gfit.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.garlerex.connector.sdk.logger.Logger

class GFitServiceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.logInfo(GFitServiceReceiver::class.java.simpleName, "onReceive:${intent?.action}")

        context?.also { context ->
            GFitVerifyService.scheduleJob(context.applicationContext)
        }
    }

    /**
     * Adds logging only, then returns the result of the default BroadcastReceiver lookup.
     */
    override fun peekService(context: Context?, service: Intent?): IBinder {
        Logger.logInfo(GFitServiceReceiver::class.java.simpleName, "peekService:${service?.action}")

        return super.peekService(context, service)
    }
}
