/*
 * At most one lock is kept in the shared wakeLock field. acquire first releases the previous lock,
 * and release lets go only of a lock that is still held and then clears the field.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.os.PowerManager

/** Holds one partial wake lock while a notification is published. */
object WakeLocker {
    private var wakeLock: PowerManager.WakeLock? = null

    @JvmStatic fun acquire(context: Context) {
        wakeLock?.release()
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The timeout of 10 * 60 * 1000 = 600 000 ms, ten minutes, ends the lock on its own if
        // release is not called.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dalnevia:WakeLock").apply { acquire(10 * 60 * 1000L) }
    }

    @JvmStatic fun release() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }
}
