/*
 * Decides whether the app came back from the background by watching activity pauses and resumes. A
 * pause schedules a check 500 ms later, and a resume within that window cancels it, so moving
 * between activities does not count. All state lives in the companion object, so every instance
 * shares it.
 */
package de.rennetra.dalnevia.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler

class ForegroundUtils : Application.ActivityLifecycleCallbacks {

    val wasInBackground: Boolean
        get() = wasInBackgroundOnResume

    override fun onActivityPaused(activity: Activity) {
        paused = true
        // Cancelling first keeps at most one check pending.
        pendingBackgroundCheck?.let(handler::removeCallbacks)
        // The app counts as backgrounded only if no activity resumes within 500 ms
        pendingBackgroundCheck = Runnable(::onAppBackgrounded).also { handler.postDelayed(it, 500) }
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        // The first resume after start gives true. For example, a pause at 0 ms and a resume at
        // 200 ms cancel the check and give false, while a resume at 700 ms gives true.
        wasInBackgroundOnResume = !hasStartedActivity
        hasStartedActivity = true
        pendingBackgroundCheck?.let(handler::removeCallbacks)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    private fun onAppBackgrounded() {
        if (hasStartedActivity && paused) {
            hasStartedActivity = false
        }
    }

    companion object {
        var instance: ForegroundUtils? = ForegroundUtils()
            private set

        /**
         * The no-argument Handler uses the looper of the thread that first loads the companion.
         */
        private val handler = Handler()
        private var pendingBackgroundCheck: Runnable? = null
        private var wasInBackgroundOnResume: Boolean = true
        private var hasStartedActivity: Boolean = false
        private var paused = true
    }
}
