package de.rennetra.dalnevia.network

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session past its access token's lifetime: the token is refreshed, or, when that fails, the user logs in again. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : AppTest() {
    private fun openProgress(dashboard: Activity): Activity {
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_progress
        return StartApp.follow(dashboard)
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheScreenLoads() {
        val dashboard = StartApp.logIn()
        server.expireSessions(false)
        val progress = openProgress(dashboard)
        assertEquals(DashboardActivity::class.java, progress.javaClass)
        assertTrue(StartApp.screenTexts(progress).contains("Your weekly progress"))
    }

    @Test
    fun aFailedRefreshLeadsBackToLogInEachTime() {
        var dashboard = StartApp.logIn()
        repeat(2) {
            server.expireSessions(true)
            val login = openProgress(dashboard)
            assertEquals(LoginActivity::class.java, login.javaClass)
            login.findViewById<InputEditText>(R.id.Uk).text = "demo@example.com"
            val password = login.findViewById<InputEditText>(R.id.Dc)
            password.text = "demo-pass-1"
            StartApp.editText(password).onEditorAction(EditorInfo.IME_ACTION_DONE)
            dashboard = StartApp.follow(login)
            assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        }
    }
}
