package de.rennetra.dalnevia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.views.InputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/** The app from its launcher, as Android starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
        AppSettingsImpl.baseUrl = server.base()
        // The stored session outlives the application between tests, as it outlives a process on a device.
        SharedPreferenceManagerImpl.user = null
    }

    @After
    fun stop() = server.stop()

    @Test
    fun withNoStoredSessionTheLauncherReachesTheIntroduction() {
        assertEquals(IntroductionActivity::class.java, StartApp.launch().javaClass)
    }

    @Test
    fun signingUpRegistersTheAccountAndAsksToVerifyTheEmail() {
        val intro = StartApp.launch()
        intro.findViewById<View>(ch.css.active365.R.id.signUpButton).performClick()
        val signUp = StartApp.follow(intro)
        signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtUsername).text = "new@example.com"
        val passwordField = signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtPasswordRegister)
        passwordField.text = "Secret-123"
        editText(passwordField).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val terms = StartApp.follow(signUp)
        assertEquals(TermsActivity::class.java, terms.javaClass)
        terms.findViewById<CheckBox>(R.id.d3).isChecked = true
        terms.findViewById<View>(R.id.Y0).performClick()
        val verification = StartApp.follow(terms)
        assertEquals(EmailVerificationActivity::class.java, verification.javaClass)
        assertTrue(server.user("new@example.com").terms)
        assertTrue(StartApp.screenTexts(verification).contains("new@example.com"))
    }

    @Test
    fun logInReachesTheDashboardWithTheDiscoverContent() {
        val login = logIn("demo@example.com", "demo-pass-1")
        assertEquals(DashboardActivity::class.java, login.javaClass)
        assertTrue(StartApp.screenTexts(login).contains("Morning mobility"))
    }

    @Test
    fun theProgressTabLoadsTheWeeklyProgress() {
        val dashboard = logIn("demo@example.com", "demo-pass-1")
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_progress
        val texts = StartApp.screenTexts(StartApp.follow(dashboard))
        assertTrue(texts.contains("Progress circles title"))
        assertFalse(texts.contains("Whoops, something went wrong"))
    }

    @Test
    fun aWrongPasswordShowsTheRemainingAttempts() {
        val login = logIn("demo@example.com", "wrong")
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertTrue(StartApp.screenTexts(login).contains("Wrong password. 4 attempts left before your account is locked."))
    }

    private fun logIn(email: String, password: String): Activity {
        val intro = StartApp.launch()
        intro.findViewById<View>(ch.css.active365.R.id.loginButton).performClick()
        val login = StartApp.follow(intro)
        login.findViewById<InputEditText>(R.id.Uk).text = email
        val passwordField = login.findViewById<InputEditText>(R.id.Dc)
        passwordField.text = password
        editText(passwordField).onEditorAction(EditorInfo.IME_ACTION_DONE)
        return StartApp.follow(login)
    }

    private fun editText(view: View): EditText =
        if (view is EditText) view else (0 until (view as ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()
}
