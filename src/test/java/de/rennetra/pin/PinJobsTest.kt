package de.rennetra.pin

import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.pin.lib.presentation.PinMode
import de.rennetra.pin.lib.presentation.PinScreenActivity
import org.junit.Assert.assertEquals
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
        val dashboard = StartApp.logIn()
        dashboard.startActivity(PinScreenActivity.createIntent(dashboard))
        val set = StartApp.follow(dashboard)
        assertTrue(StartApp.screenTexts(set).contains("Secure your account"))
        Taps.tapNode(set, "Continue")
        StartApp.follow(set)
        Taps.type(set, "135790")
        StartApp.follow(set)
        assertTrue(StartApp.screenTexts(set).contains("Confirm your PIN"))
        Taps.type(set, "135790")
        assertEquals(DashboardActivity::class.java, StartApp.until(set) { it is DashboardActivity }.javaClass)

        dashboard.startActivity(PinScreenActivity.createIntent(dashboard, PinMode.ENTER_PIN))
        val lock = StartApp.follow(dashboard)
        Taps.type(lock, "111111")
        StartApp.follow(lock)
        assertTrue(StartApp.screenTexts(lock).contains("Wrong PIN. Try again."))
        // The next key starts a new entry.
        Taps.type(lock, "135790")
        StartApp.until(lock) { lock.isFinishing }
        assertTrue(lock.isFinishing)
        assertFalse(StartApp.screenTexts(lock).contains("Wrong PIN. Try again."))
    }
}
