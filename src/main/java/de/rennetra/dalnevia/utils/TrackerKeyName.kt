/*
 * Both classes build a key from a tracker type name and differ only in prefix. "Step Counter"
 * gives "tracker_step_counter" and "tracker_app_step_counter". Locale.ROOT keeps the lowercasing
 * the same under every device locale.
 */
package de.rennetra.dalnevia.utils

import java.util.Locale

/** The string key for a tracker (data source) type name, e.g. "tracker_garmin", "tracker_google_fit" (spaces as resource names write them). */
class TrackerKeyName(private val keyName: String) : StringKeyName {
    override val name: String
        get() = "tracker_" + keyName.lowercase(Locale.ROOT).replace(' ', '_')
}

/** The app-specific string key for a tracker type name, e.g. "tracker_app_garmin". */
class TrackerKeyAppName(private val keyName: String) : StringKeyName {
    override val name: String
        get() = "tracker_app_" + keyName.lowercase(Locale.ROOT).replace(' ', '_')
}
