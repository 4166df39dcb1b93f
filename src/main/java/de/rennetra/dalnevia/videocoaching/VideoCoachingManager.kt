/*
 * Launches the coaching screen of a coaches module, passing it the user's access token, the app
 * settings, a UI style text and two callbacks. The resource callback forwards string lookups to
 * the app's resource manager and resolves fonts by name. The analytics callback turns each
 * reported event into a tracker call.
 */
package de.rennetra.dalnevia.videocoaching

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import ch.css.active365.R
import com.dalnevia.coaches.ui.MainCoachesActivity
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface

object VideoCoachingManager {

    fun readUiStyle(resources: android.content.res.Resources): String {
        // Reads the whole raw resource as text, and use closes the reader even if reading fails.
        return resources.openRawResource(R.raw.video_coaching_ui_style).bufferedReader().use { it.readText() }
    }

    fun open(context: Context, userDataManager: UserDataManagerInterface, resourceManager: ResourceManagerInterface, trackerManager: TrackerManagerInterface) {
        val token = userDataManager.getAuthToken()?.accessToken ?: "TOKEN"
        MainCoachesActivity.init(
            context,
            token,
            AppSettingsImpl().getSetting(),
            object : MainCoachesActivity.ResCallback {
                override fun getString(id: Int): String {
                    return resourceManager.getString(id)
                }

                override fun getFormattedString(id: Int, vararg formatArgs: String): String {
                    return resourceManager.getFormattedString(id, *formatArgs)
                }

                override fun getTypeface(fontName: String): Typeface? {
                    return try {
                        // getIdentifier returns 0 for an unknown font name, and getFont then
                        // throws NotFoundException, which becomes a null typeface here.
                        ResourcesCompat.getFont(context, context.resources.getIdentifier(fontName, "font", "ch.css.active365"))
                    } catch (e : Resources.NotFoundException) {
                        null
                    }
                }

            },
            object : MainCoachesActivity.AnalyticsCallback {
                override fun logEvent(eventName: String, bundle: Bundle) {
                    // Only the bundle's values are kept, in key-set order, and missing or
                    // non-string values become empty strings. The keys themselves are dropped.
                    trackerManager.track(eventName, BIParameter(bundle.keySet().map { bundle.getString(it, "") }))
                }
            }, readUiStyle(context.resources))
    }
}
