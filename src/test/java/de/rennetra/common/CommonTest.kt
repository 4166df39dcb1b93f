/*
 * Checks two shared services: RemoteConfigWrapper reports the defaults resource's values when only
 * defaults are set, and AppPreferencesImpl keeps a String under a key but refuses a Double with
 * IllegalArgumentException.
 */
package de.rennetra.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.rennetra.common.preferences.AppPreferencesImpl
import de.rennetra.common.preferences.PreferencesKeys
import de.rennetra.common.remoteconfig.RemoteConfigValue
import de.rennetra.common.remoteconfig.RemoteConfigValues
import de.rennetra.common.remoteconfig.RemoteConfigWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun remoteConfigValuesComeFromTheDefaultsResource() {
        val remoteConfig = FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance())
        remoteConfig.setDefaultsAsync(ch.css.active365.R.xml.remote_config_defaults)
        var values: RemoteConfigValues? = null
        // fetchValues answers through a callback; idling the main looper lets it run before values
        // is read.
        RemoteConfigWrapper(remoteConfig).fetchValues { values = it }
        ShadowLooper.idleMainLooper()

        // Values are keyed by each RemoteConfigValue's description and typed by the caller with
        // asLong or asBoolean.
        assertEquals(5L, values!!.all[RemoteConfigValue.WRONG_PIN_ATTEMPTS_COUNT.description]!!.asLong())
        assertEquals(false, values!!.all[RemoteConfigValue.SHOW_RATE_US_DRAWER.description]!!.asBoolean())
    }

    @Test(expected = IllegalArgumentException::class)
    fun preferencesKeepSupportedTypesAndRefuseOthers() {
        val preferences = AppPreferencesImpl<Any>(app)
        val key = PreferencesKeys.values().first()
        preferences.put(key, "stored")
        assertEquals("stored", preferences.get(key, ""))
        // Double is refused: this put throws the exception the test expects, so the String round
        // trip above must pass first.
        preferences.put(key, 1.5)
    }
}
