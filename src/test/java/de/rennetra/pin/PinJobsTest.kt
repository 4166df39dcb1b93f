package de.rennetra.pin

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.pin.lib.presentation.PinMode
import de.rennetra.pin.lib.presentation.PinScreenActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN after log-in: set, then entered wrong and right (kept with a key of the key store the start installs). */
@RunWith(RobolectricTestRunner::class)
class PinJobsTest : AppTest() {
    @Test
    fun aPinIsSetThenAWrongOneIsRefusedAndTheRightOneUnlocks() {
        // Nothing in this flavour starts the PIN screen, so it is started with its own intent.
        val dashboard = setPin()

        dashboard.startActivity(PinScreenActivity.createIntent(dashboard, PinMode.ENTER_PIN))
        val lock = StartApp.reach(dashboard, PinScreenActivity::class.java)
        Taps.type(lock, "111111")
        StartApp.shows(lock, "Wrong PIN. Try again.")
        // The next key starts a new entry.
        Taps.type(lock, "135790")
        StartApp.until(lock) { lock.isFinishing }
        assertTrue(lock.isFinishing)
        assertFalse(StartApp.screenTexts(lock).contains("Wrong PIN. Try again."))
    }

    @Test
    fun aSecondStartOfTheOpenPinScreenShowsTheModeItAsksFor() {
        val dashboard = setPin()

        dashboard.startActivity(PinScreenActivity.createIntent(dashboard))
        val pin = StartApp.shows(StartApp.reach(dashboard, PinScreenActivity::class.java), "Secure your account")
        // The lock asks for the PIN while that screen is open: the system brings it to the front with the new start.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(pin)
        instrumentation.callActivityOnNewIntent(pin, PinScreenActivity.createIntent(dashboard, PinMode.ENTER_PIN))
        instrumentation.callActivityOnResume(pin)
        StartApp.shows(pin, "Enter your PIN")
        assertFalse(StartApp.screenTexts(pin).contains("Secure your account"))
        Taps.type(pin, "135790")
        StartApp.until(pin) { pin.isFinishing }
        assertTrue(pin.isFinishing)
    }

    /** Logs in and sets the PIN 135790 on the PIN screen's own start; back on the dashboard. */
    private fun setPin(): Activity {
        val dashboard = StartApp.logIn()
        dashboard.startActivity(PinScreenActivity.createIntent(dashboard))
        val set = StartApp.shows(StartApp.reach(dashboard, PinScreenActivity::class.java), "Secure your account")
        Taps.tapNode(set, "Continue")
        Taps.type(set, "135790")
        StartApp.shows(set, "Confirm your PIN")
        Taps.type(set, "135790")
        StartApp.reach(set, DashboardActivity::class.java)
        return dashboard
    }
}
