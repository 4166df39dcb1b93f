/*
 * Checks what the app does when the server expires its sessions. Each test logs in, marks the
 * sessions on the server as expired, then opens the progress tab so that the app makes
 * authenticated calls. The first test expects those calls to get through after a refresh and the
 * screen to show the seeded exercise. The second expects a failed refresh to send the user back to
 * log-in, twice in a row. lastLogIn waits for every HTTP call in flight to end before it uses the
 * log-in screen, because each failed call opens one.
 */
package de.rennetra.dalnevia.network

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.LocalDate

/** A session past its access token's lifetime: the token is refreshed, or, when that fails, the user logs in again. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : AppTest() {
    private fun openProgress(dashboard: Activity) {
        Taps.press(dashboard.findViewById(R.id.nav_progress))
    }

    /**
     * The log-in screen once every call that failed has ended: calls that failed together each log out and open
     * log-in, so the newest one is taken once no call runs and their broadcasts are delivered.
     */
    private fun lastLogIn(login: Activity) = StartApp.until(login) {
        // A request counts as running while any thread's stack holds a frame of OkHttp's RealCall
        // class.
        val noCall = Thread.getAllStackTraces().values.none { trace -> trace.any { it.className.startsWith("okhttp3.internal.connection.RealCall") } }
        // Idling the main looper delivers the work that has been posted, such as the logout
        // broadcasts, before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // True only when no call runs and no further activity waits to start, so the screen
        // returned is the last log-in opened.
        noCall && shadowOf(it.application).peekNextStartedActivity() == null
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheScreenLoads() {
        val dashboard = StartApp.logIn()
        // the week's exercise, which only the progress tab's calls (retried after the refresh) can bring
        server.user("demo@example.com").arr("activities").add(Server.obj("type", "PHYSICAL", "value", 40, "date", LocalDate.now().toString()))
        // From here on, the progress tab's first calls meet an expired token, and 40/150 can only
        // show if the refresh lets them through.
        server.expireSessions(false)
        openProgress(dashboard)
        val progress = StartApp.shows(dashboard, "Your weekly progress", "40/150")
        assertEquals(DashboardActivity::class.java, progress.javaClass)
    }

    @Test
    fun aFailedRefreshLeadsBackToLogInEachTime() {
        var dashboard = StartApp.logIn()
        // Run twice, so that an expiry after a fresh log-in is handled the same way as the first
        // one.
        repeat(2) {
            server.expireSessions(true)
            openProgress(dashboard)
            // The log-in is filled on the newest log-in screen, and pressing done on the password
            // field submits it.
            val login = lastLogIn(StartApp.reach(dashboard, LoginActivity::class.java))
            login.findViewById<InputEditText>(R.id.Uk).text = "demo@example.com"
            val password = login.findViewById<InputEditText>(R.id.Dc)
            password.text = "demo-pass-1"
            StartApp.editText(password).onEditorAction(EditorInfo.IME_ACTION_DONE)
            val reached = StartApp.reach(login, DashboardActivity::class.java)
            // the progress tab is opened once the dashboard shows its first tab
            dashboard = StartApp.until(reached) { reached.supportFragmentManager.findFragmentById(ch.css.active365.R.id.rootView) != null }
        }
    }
}
