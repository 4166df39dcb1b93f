/*
 * Signs new users up from the introduction screen against the test server: with Google, with an
 * e-mail and password, through the verification mail, and after an activation code. The helpers
 * chain together. signUpScreen() reaches the sign-up form and checks its layout, register() fills
 * the form and sends it with the keyboard's done action, and accept() ticks the terms and goes on.
 * Each helper returns the screen it acted on, and the test waits for where that screen leads;
 * outcomes are checked in the server's user records.
 */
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
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.ui.NewAccountActivity
import de.rennetra.dalnevia.signup.ui.VerifyCodeActivity
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * By default the app is freshly launched and followed to the introduction screen; a caller may
     * pass any other screen that offers Sign up.
     */
    private fun signUpScreen(from: Activity = StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)): Activity {
        Taps.tap(from, "Sign up")
        val signUp = StartApp.reach(from, NewAccountActivity::class.java)
        // Each input under its label.
        val views = listOf(R.id.txtEmailTitle, R.id.edtxtUsername, R.id.txtPasswordTitle, R.id.edtxtPasswordRegister).map { signUp.findViewById<View>(it) }
        // Positions exist only after layout, so the last view getting a height is the signal to
        // compare them.
        StartApp.until(signUp) { views.last().height > 0 }
        // No view's bottom may pass the next one's top, going from the e-mail label and input to
        // the password label and input.
        assertTrue(views.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        return signUp
    }

    /** Sends [email] and [password] from the sign-up screen; answers that screen (what it leads to, the test waits for). */
    private fun register(signUp: Activity, email: String, password: String): Activity {
        signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtUsername).text = email
        val field = signUp.findViewById<InputEditText>(ch.css.active365.R.id.edtxtPasswordRegister)
        field.text = password
        // IME_ACTION_DONE on the inner edit text sends the form, as finishing with the keyboard
        // would.
        StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
        return signUp
    }

    /** Accepts the terms (and the newsletter, when [newsletter]) on the terms screen that [from] leads to; answers the terms screen (what it leads to, the test waits for). */
    private fun accept(from: Activity, newsletter: Boolean = false): Activity {
        val terms = StartApp.reach(from, TermsActivity::class.java)
        // The newsletter box says what it opts into.
        val box = terms.findViewById<CheckBox>(R.id.newsletterCheckBox)
        assertEquals("Send me the newsletter by e-mail", box.text.toString())
        // A press toggles the box, so it is pressed only when the newsletter is wanted.
        if (newsletter) Taps.press(box)
        Taps.press(terms.findViewById<CheckBox>(R.id.d3))
        Taps.press(terms.findViewById(R.id.Y0))
        return terms
    }

    @Test
    fun googleSignUpRegistersTheGoogleAccount() {
        val signUp = signUpScreen()
        Taps.press(signUp.findViewById(ch.css.active365.R.id.googleButton))
        val signIn = shadowOf(signUp).nextStartedActivityForResult
        shadowOf(signUp).nextStartedActivity // Play services' sign-in screen: answered below, not followed
        // Play services' sign-in is the device's part: its answer comes back as the activity result.
        val account = GoogleSignInAccount.zaa("g-1", "g-token-1", "gina@gmail.com", "Gina", "Gina", null, null, 9999999999L, "g", emptySet())
        // Answers the sign-in request with the account under the googleSignInAccount extra.
        shadowOf(signUp).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        StartApp.reach(accept(signUp), FinalOnBoardingActivity::class.java)
        // Registered under the account's e-mail, and found again by the provider and token Google log-in sends.
        assertEquals("google:g-token-1", server.user("gina@gmail.com").d.get("external").asString)
    }

    @Test
    fun anInvalidEmailOrAWeakPasswordIsRefused() {
        val signUp = signUpScreen()
        // no progress shows on the form until it is sent
        assertFalse(signUp.findViewById<View>(ch.css.active365.R.id.progressView).isShown)
        // A malformed address keeps the form open and shows the invalid e-mail message.
        assertEquals(signUp, StartApp.shows(register(signUp, "not-an-email", "Secret-123"), signUp.getString(ch.css.active365.R.string.email_error_invalid)))
        // The weak password leaves the form up with the general error, and the server ends up with
        // no such user.
        assertEquals(signUp, StartApp.shows(register(signUp, "weak@example.com", "secret"), signUp.getString(ch.css.active365.R.string.something_went_wrong)))
        assertNull(server.user("weak@example.com"))
    }

    @Test
    fun theVerificationMailIsSentAgainAndItsLinkLetsTheUserIn() {
        val verification = StartApp.reach(accept(register(signUpScreen(), "new@example.com", "Secret-123"), newsletter = true), EmailVerificationActivity::class.java)
        // The terms acceptance and the newsletter opt-in are both stored on the server.
        assertTrue(server.user("new@example.com").terms)
        assertTrue(server.user("new@example.com").p["newsletterOptIn"].asBoolean)
        StartApp.shows(verification, "new@example.com")
        // The texts and actions one under the other: resend and start over below the title.
        val views = listOf(R.id.Ck, R.id.f2, R.id.hk).map { verification.findViewById<View>(it) }
        StartApp.until(verification) { views.last().height > 0 }
        assertTrue(views.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        val first = server.user("new@example.com").d.get("verifyToken").asString
        Taps.press(verification.findViewById(R.id.f2))
        StartApp.shows(verification, "E-mail sent to new@example.com")
        val mailed = server.user("new@example.com").d.get("verifyToken").asString
        // Resending replaces the verification token, so the mailed token differs from the first
        // one.
        assertNotEquals(first, mailed)
        // The user opens the mailed link in the browser; the screen sees the address verified.
        URL(server.base() + "register/user/email/confirm?token=" + mailed).readText()
        // Waits until the verification screen has been left, then checks that it led to the final
        // onboarding.
        val next = StartApp.until(verification) { it !is EmailVerificationActivity }
        assertEquals(FinalOnBoardingActivity::class.java, next.javaClass)
    }

    @Test
    fun anActivationCodeIsCheckedAndCarriedIntoTheSignUp() {
        // Nothing in this flavour starts the code screen, so it is started with its own intent.
        val intro = StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)
        intro.startActivity(VerifyCodeActivity.createIntent(intro))
        val code = StartApp.reach(intro, VerifyCodeActivity::class.java)
        val field = code.findViewById<InputEditText>(R.id.R9)
        // The code's input spans the screen.
        StartApp.until(code) { field.width > 0 }
        // Twice the field's width exceeding yf's width means the field takes up more than half of
        // it.
        assertTrue(2 * field.width > code.findViewById<View>(R.id.yf).width)
        // Sets the code, sends it with the done action, and returns the code screen for the
        // checks.
        fun send(value: String): Activity {
            field.text = value
            StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
            return code
        }
        // An unknown code and an expired one each keep the code screen, each with its own error.
        StartApp.shows(send("NOPE-1234"), code.getString(ch.css.active365.R.string.id_error_invalid))
        StartApp.shows(send("OLD-2020"), code.getString(ch.css.active365.R.string.id_error_expired))
        val signUp = StartApp.reach(send("DEMO-2026"), NewAccountActivity::class.java)
        // Waits until the new user's profile holds the company that came from the code.
        StartApp.until(accept(register(signUp, "coded@example.com", "Secret-123"))) { server.user("coded@example.com")?.p?.has("company") == true }
        assertEquals("Demo AG", server.user("coded@example.com").p.getAsJsonObject("company").get("companyName").asString)
    }
}
