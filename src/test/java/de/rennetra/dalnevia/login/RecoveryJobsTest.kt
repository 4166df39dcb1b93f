/*
 * Walks both password recovery paths from the introduction screen to a stored new password,
 * checking each step's screen and the server's record of the account. request goes from the
 * introduction through log-in to the recovery request and submits an account name. What follows
 * depends on the account: a mail for an e-mail account, security questions for an anonymous one,
 * or a field error for an unknown one. newPassword submits on the reset screen, which both paths
 * reach. The mailed-link test rebuilds the launch intent that a tapped dynamic link produces.
 */
package de.rennetra.dalnevia.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.DalneviaApp
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.login.ui.view.AccountRecoveryActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.login.ui.view.PasswordResetActivity
import de.rennetra.dalnevia.login.ui.view.RecoveryRequestActivity
import de.rennetra.dalnevia.login.ui.view.SuccessPassChangeActivity
import de.rennetra.dalnevia.views.InputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Recovering a password from the log-in screen: by the mailed link (e-mail accounts) or by security questions (anonymous ones). */
@RunWith(RobolectricTestRunner::class)
class RecoveryJobsTest : AppTest() {
    /** Asks to recover [account] from the log-in screen; answers the recovery screen it was sent from. */
    private fun request(account: String): Activity {
        // launch starts the app from scratch, and the introduction screen is awaited before "Log
        // in" is tapped.
        val intro = StartApp.reach(StartApp.launch(), IntroductionActivity::class.java)
        Taps.tap(intro, "Log in")
        val login = StartApp.reach(intro, LoginActivity::class.java)
        // After this press, the wait confirms that it led to the recovery request.
        Taps.press(login.findViewById(R.id.F1))
        val recovery = StartApp.reach(login, RecoveryRequestActivity::class.java)
        val field = recovery.findViewById<InputEditText>(R.id.userTV)
        field.text = account
        // Done on the keyboard submits the form, so no button press is needed.
        StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The request screen is answered even if another screen already shows; callers pass it to
        // shows, which answers whichever screen holds the text.
        return recovery
    }

    /** Sends [password] from the reset screen. */
    private fun newPassword(reset: Activity, password: String) {
        // The class check makes a wrong screen fail here rather than at findViewById.
        assertEquals(PasswordResetActivity::class.java, reset.javaClass)
        val field = reset.findViewById<InputEditText>(R.id.Cc)
        field.text = password
        StartApp.editText(field).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun theMailedLinkOpensTheResetAndTheNewPasswordHolds() {
        val recovery = request("demo@example.com")
        // Here shows answers the sent screen, not the request screen it was given, which the next
        // line checks.
        val sent = StartApp.shows(recovery, recovery.getString(ch.css.active365.R.string.login_mail_sent))
        assertEquals(AccountRecoveryActivity::class.java, sent.javaClass)
        // The screen shows while the mail is requested: wait until the stand-in has sent it.
        StartApp.until(sent) { server.user("demo@example.com").d.has("resetToken") }
        // The token is read only after the wait has seen it, so asString does not hit a missing
        // member.
        val token = server.user("demo@example.com").d.get("resetToken").asString
        // The user taps the mailed link: the launcher gets it as Play services hands over a resolved link.
        val link = server.base() + "link?goTo=pass_reset&code=" + token
        val app = DalneviaApp.requireInstance()
        // The intent targets the app's own launcher activity, so the link enters the app by the
        // same route a tapped one takes.
        val open = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // The serialized DynamicLinkData goes under the extra name Firebase Dynamic Links reads,
        // so the app takes this as an already resolved link.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0L, android.os.Bundle(), null), open, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // The activity class comes from the intent's component, so the test need not know which
        // activity is the launcher.
        val launcher = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
        val reset = StartApp.reach(launcher, PasswordResetActivity::class.java)
        // A refused password (too short) leaves the screen, and the link, for another try.
        newPassword(reset, "short")
        // The error shows on the same reset screen, so the second try reuses that screen and the
        // same token.
        StartApp.shows(reset, reset.getString(ch.css.active365.R.string.something_went_wrong))
        newPassword(reset, "NewPass-99")
        StartApp.reach(reset, SuccessPassChangeActivity::class.java)
        // The stored password shows that the second, accepted try reached the server.
        assertEquals("NewPass-99", server.user("demo@example.com").password)
    }

    @Test
    fun anUnknownEmailStaysOnTheRequestWithItsFieldError() {
        val recovery = request("nobody@example.com")
        // The hint shows on the request screen itself, so the account was refused without leaving
        // it.
        StartApp.shows(recovery, recovery.getString(ch.css.active365.R.string.forgotten_your_password_hint))
    }

    @Test
    fun answeredSecurityQuestionsLetAnAnonymousAccountSetANewPassword() {
        // An anonymous account name leads to the questions screen, which shows answers once the
        // first question appears.
        val questions = StartApp.shows(request("ANNA2026"), "1. Your favourite sport?")
        // Each answer's input under its question, on the screen.
        val views = listOf(R.id.firstQuestionText, R.id.firstAnswerInput, R.id.secondQuestionText, R.id.secondAnswerInput).map { questions.findViewById<View>(it) }
        // Heights stay zero until the first layout pass, so the wait comes before the position
        // check.
        StartApp.until(questions) { views.last().height > 0 }
        // No view's bottom may pass the next one's top, and the last must end inside its parent's
        // height. So nothing overlaps and nothing is cut off.
        assertTrue(views.zipWithNext().all { (above, below) -> above.bottom <= below.top } && views.last().bottom <= (views.last().parent as View).height)
        questions.findViewById<InputEditText>(R.id.firstAnswerInput).text = "Tennis"
        val second = questions.findViewById<InputEditText>(R.id.secondAnswerInput)
        second.text = "Rosental"
        // Done on the second answer submits both answers.
        StartApp.editText(second).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val reset = StartApp.reach(questions, PasswordResetActivity::class.java)
        newPassword(reset, "NewPass-99")
        StartApp.reach(reset, SuccessPassChangeActivity::class.java)
        // The server keeps this account under an address other than the name typed, so the check
        // reads that record.
        assertEquals("NewPass-99", server.user("anna@anonymous").password)
    }
}
