package com.dalnevia.coaches.utils

import android.os.Bundle
import com.dalnevia.coaches.ui.MainCoachesActivity

/** Hands coaching events to the host app's analytics callback, if one was given. */
class AnalyticsManager {
    /**
     * extra fills a fresh Bundle, e.g. { putInt("id", 5) }. With no callback set, the bundle is
     * still built and the event is dropped.
     */
    fun trackEvent(eventName: String, extra: Bundle.() -> Unit = {}) {
        MainCoachesActivity.analyticsCallback?.logEvent(eventName, Bundle().apply(extra))
    }
}
