package de.rennetra.dalnevia.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.signup.ui.RegisterHelpActivity
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.views.snackbar.HSnackbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging in from the start: Google, a locked account, updated terms, help, and an error shown in the screen's layout. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTest() {
    private fun loginScreen(): Activity {
        val intro = StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)
        Taps.tap(intro, "Log in")
        val login = StartApp.reach(intro, LoginActivity::class.java)
        // The two fields (each as high as its input), Forgot password and Google, one under the other on the screen.
        val views = listOf(R.id.Uk, R.id.Dc, R.id.F1, R.id.v8).map { login.findViewById<View>(it) }
        StartApp.until(login) { views.last().height > 0 }
        assertTrue(views.zipWithNext().all { (above, below) -> above.bottom <= below.top } && views.last().bottom <= login.findViewById<View>(R.id.yf).height)
        return login
    }

    /** The snackbar [screen] shows, once it shows one laid out. */
    private fun snackbar(screen: Activity): HSnackbarView =
        Taps.waitFor { Taps.views(screen.window.decorView).filterIsInstance<HSnackbarView>().firstOrNull { it.isShown && it.height > 0 } }!!

    /** Sends [email] and [password] from the log-in screen; answers the screen once the log-in is answered (its progress gone). */
    private fun send(login: Activity, email: String, password: String): Activity {
        login.findViewById<InputEditText>(R.id.Uk).text = email
        val field = login.findViewById<InputEditText>(R.id.Dc)
        field.text = password
        StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
        return StartApp.until(login) { it !== login || !login.findViewById<View>(R.id.Pd).isShown }
    }

    @Test
    fun googleLogInReachesTheDashboard() {
        // The account an earlier Google sign-up made (the stand-in keys it by provider and token).
        server.addUser("gina@gmail.com", "unused").apply { d.addProperty("external", "google:g-token-1"); verified = true; terms = true }
        val login = loginScreen()
        Taps.press(login.findViewById(R.id.v8))
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity // Play services' sign-in screen: answered below, not followed
        // Play services' sign-in is the device's part: its answer comes back as the activity result.
        val account = GoogleSignInAccount.zaa("g-1", "g-token-1", "gina@gmail.com", "Gina", "Gina", null, null, 9999999999L, "g", emptySet())
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        StartApp.reach(login, DashboardActivity::class.java)
    }

    @Test
    fun aWrongPasswordCountsDownThenTheLockedAccountRefusesEvenTheRightOne() {
        val login = loginScreen()
        send(login, "demo@example.com", "wrong")
        StartApp.shows(login, "Wrong password. 4 attempts left before your account is locked.")
        repeat(4) { send(login, "demo@example.com", "wrong") }
        val locked = send(login, "demo@example.com", "demo-pass-1")
        assertEquals(LoginActivity::class.java, locked.javaClass)
        StartApp.shows(locked, locked.getString(ch.css.active365.R.string.account_lock_banner_message))
        assertEquals(5, server.user("demo@example.com").failed)
        // the banner's Help stands beside its message and leads to the help for a locked account
        val banner = snackbar(locked).binding
        assertTrue(banner.message.right <= banner.btnAction.left)
        Taps.press(banner.btnAction)
        StartApp.reach(locked, RegisterHelpActivity::class.java)
    }

    @Test
    fun aClosedWrongPasswordDialogStaysClosedBackFromHelp() {
        val login = loginScreen()
        send(login, "demo@example.com", "wrong")
        Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        Taps.dialog(positive = false)
        Taps.tap(login, "Help")
        val help = StartApp.reach(login, RegisterHelpActivity::class.java)
        // Back from help, as Android does: the log-in screen, paused below it, resumes.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(login)
        help.finish()
        instrumentation.callActivityOnResume(login)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aServerThatCannotBeReachedIsShownOnTheLoginScreen() {
        val login = loginScreen()
        server.stop()
        send(login, "demo@example.com", "demo-pass-1")
        StartApp.shows(login, login.getString(ch.css.active365.R.string.global_error_internet))
        // the error has no action: no button in the snackbar
        assertFalse(snackbar(login).binding.btnAction.isShown)
    }

    @Test
    fun updatedTermsAreAcceptedBeforeTheDashboard() {
        server.user("demo@example.com").terms = false
        val terms = StartApp.reach(send(loginScreen(), "demo@example.com", "demo-pass-1"), UpdatedTermsActivity::class.java)
        StartApp.shows(terms, "I agree to the Terms and conditions")
        // Accept waits for the tick, below the title, the text and the box.
        val accept = terms.findViewById<View>(R.id.Y0)
        assertFalse(accept.isEnabled)
        assertTrue(terms.findViewById<View>(R.id.X8).bottom <= terms.findViewById<View>(R.id.F5).top && terms.findViewById<View>(R.id.d3).bottom <= accept.top)
        val box = terms.findViewById<CheckBox>(R.id.d3)
        Taps.press(box)
        assertTrue(accept.isEnabled)
        // an untick takes the Accept away again
        Taps.press(box)
        assertFalse(accept.isEnabled)
        Taps.press(box)
        Taps.press(accept)
        StartApp.reach(terms, DashboardActivity::class.java)
        assertTrue(server.user("demo@example.com").terms)
    }

    @Test
    fun helpWritesToSupport() {
        val login = loginScreen()
        Taps.tap(login, "Help")
        val help = StartApp.reach(login, RegisterHelpActivity::class.java)
        Taps.press(help.findViewById(R.id.y4))
        val mail = Taps.nextIntent(help)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.extras!!.containsKey(Intent.EXTRA_EMAIL))
    }
}
