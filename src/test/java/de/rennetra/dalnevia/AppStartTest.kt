/*
 * Starts the app through StartApp against the server AppTest starts before each test: with nothing
 * stored, the launcher ends on the introduction, and logging in with the demo account ends on a
 * dashboard showing Morning mobility.
 */
package de.rennetra.dalnevia

import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its launcher, as Android starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun withNoStoredSessionTheLauncherReachesTheIntroduction() {
        StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)
    }

    @Test
    fun logInReachesTheDashboardWithTheDiscoverContent() {
        val login = StartApp.logIn("demo@example.com", "demo-pass-1")
        assertEquals(DashboardActivity::class.java, login.javaClass)
        StartApp.shows(login, "Morning mobility")
    }
}
