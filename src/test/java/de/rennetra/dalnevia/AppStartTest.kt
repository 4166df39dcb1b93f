package de.rennetra.dalnevia

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its launcher, as Android starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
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
        StartApp.editText(passwordField).onEditorAction(EditorInfo.IME_ACTION_DONE)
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
        val login = StartApp.logIn("demo@example.com", "demo-pass-1")
        assertEquals(DashboardActivity::class.java, login.javaClass)
        assertTrue(StartApp.screenTexts(login).contains("Morning mobility"))
    }

    @Test
    fun theProgressTabLoadsTheWeeklyProgress() {
        val dashboard = StartApp.logIn("demo@example.com", "demo-pass-1")
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_progress
        val texts = StartApp.screenTexts(StartApp.follow(dashboard))
        assertTrue(texts.contains("Your weekly progress"))
        assertFalse(texts.contains("Whoops, something went wrong"))
    }

    @Test
    fun aWrongPasswordShowsTheRemainingAttempts() {
        val login = StartApp.logIn("demo@example.com", "wrong")
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertTrue(StartApp.screenTexts(login).contains("Wrong password. 4 attempts left before your account is locked."))
    }
}
