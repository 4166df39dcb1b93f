package de.rennetra.dalnevia.signup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.ui.NewAccountActivity
import de.rennetra.dalnevia.signup.ui.VerifyCodeActivity
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Signing up from the start: with Google, with an e-mail (refused, weak, verified), and with an activation code. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest : AppTest() {
    private fun signUpScreen(from: Activity = StartApp.launch()): Activity {
        from.findViewById<View>(ch.css.active365.R.id.signUpButton).performClick()
        return StartApp.follow(from)
    }

    private fun register(signUp: Activity, email: String, password: String): Activity {
        signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtUsername).text = email
        val field = signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtPasswordRegister)
        field.text = password
        StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
        return StartApp.follow(signUp)
    }

    private fun accept(terms: Activity): Activity {
        assertEquals(TermsActivity::class.java, terms.javaClass)
        terms.findViewById<CheckBox>(R.id.d3).isChecked = true
        terms.findViewById<View>(R.id.Y0).performClick()
        return StartApp.follow(terms)
    }

    @Test
    fun googleSignUpRegistersTheGoogleAccount() {
        val signUp = signUpScreen()
        signUp.findViewById<View>(ch.css.active365.R.id.googleButton).performClick()
        val signIn = shadowOf(signUp).nextStartedActivityForResult
        shadowOf(signUp).nextStartedActivity // Play services' sign-in screen: answered below, not followed
        // Play services' sign-in is the device's part: its answer comes back as the activity result.
        val account = GoogleSignInAccount.zaa("g-1", "g-token-1", "gina@gmail.com", "Gina", "Gina", null, null, 9999999999L, "g", emptySet())
        shadowOf(signUp).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(FinalOnBoardingActivity::class.java, accept(StartApp.follow(signUp)).javaClass)
        // Registered under the account's e-mail, and found again by the provider and token Google log-in sends.
        assertEquals("google:g-token-1", server.user("gina@gmail.com").d.get("external").asString)
    }

    @Test
    fun anInvalidEmailOrAWeakPasswordIsRefused() {
        val signUp = signUpScreen()
        assertEquals(signUp, register(signUp, "not-an-email", "Secret-123"))
        assertTrue(StartApp.screenTexts(signUp).contains(signUp.getString(ch.css.active365.R.string.email_error_invalid)))
        assertEquals(signUp, register(signUp, "weak@example.com", "secret"))
        assertTrue(StartApp.screenTexts(signUp).contains(signUp.getString(ch.css.active365.R.string.something_went_wrong)))
        assertNull(server.user("weak@example.com"))
    }

    @Test
    fun theVerificationMailIsSentAgainAndItsLinkLetsTheUserIn() {
        val verification = accept(register(signUpScreen(), "new@example.com", "Secret-123"))
        assertEquals(EmailVerificationActivity::class.java, verification.javaClass)
        assertTrue(server.user("new@example.com").terms)
        assertTrue(StartApp.screenTexts(verification).contains("new@example.com"))
        val first = server.user("new@example.com").d.get("verifyToken").asString
        verification.findViewById<View>(R.id.f2).performClick()
        StartApp.until(verification) { StartApp.screenTexts(it).contains("E-mail sent to new@example.com") }
        assertTrue(StartApp.screenTexts(verification).contains("E-mail sent to new@example.com"))
        val mailed = server.user("new@example.com").d.get("verifyToken").asString
        assertNotEquals(first, mailed)
        // The user opens the mailed link in the browser; the screen sees the address verified.
        URL(server.base() + "register/user/email/confirm?token=" + mailed).readText()
        val next = StartApp.until(verification) { it !is EmailVerificationActivity }
        assertEquals(FinalOnBoardingActivity::class.java, next.javaClass)
    }

    @Test
    fun anActivationCodeIsCheckedAndCarriedIntoTheSignUp() {
        // Nothing in this flavour starts the code screen, so it is started with its own intent.
        val intro = StartApp.launch()
        intro.startActivity(VerifyCodeActivity.createIntent(intro))
        val code = StartApp.follow(intro)
        val field = code.findViewById<InputEditText>(R.id.R9)
        fun send(value: String): Activity {
            field.text = value
            StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
            return StartApp.follow(code)
        }
        send("NOPE-1234")
        assertTrue(StartApp.screenTexts(code).contains(code.getString(ch.css.active365.R.string.id_error_invalid)))
        send("OLD-2020")
        assertTrue(StartApp.screenTexts(code).contains(code.getString(ch.css.active365.R.string.id_error_expired)))
        val signUp = send("DEMO-2026")
        assertEquals(NewAccountActivity::class.java, signUp.javaClass)
        accept(register(signUp, "coded@example.com", "Secret-123"))
        assertEquals("Demo AG", server.user("coded@example.com").p.getAsJsonObject("company").get("companyName").asString)
    }
}
