/*
 * Covers the activation-code screen. It is built directly after log-in, each code is typed and
 * submitted with the keyboard's done action, and the outcome is read from the server's record for
 * the demo user. A valid code replaces the stored one, and confirming its dialog closes the
 * screen. An empty or unknown code shows an error on the input layout and leaves the stored
 * DEMO-2026 in place.
 */
package de.rennetra.dalnevia.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.profile.ui.view.ChangeActivationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Changing the activation code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeTest : AppTest() {
    /** Nothing in the app starts this screen: it is started with its own intent after logging in. */
    private fun openChangeActivationCode(): Activity {
        val dashboard = StartApp.logIn()
        val intent = Intent(dashboard, ChangeActivationCodeActivity::class.java)
        return Robolectric.buildActivity(ChangeActivationCodeActivity::class.java, intent).setup().get()
    }

    private fun submit(screen: Activity, code: String) {
        val input = screen.findViewById<EditText>(R.id.activationCodeInput)
        input.setText(code)
        // The done action submits the code, so no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Reads the code from the server, so the assertions see what was saved rather than what the
     * screen shows.
     */
    private fun userCode() = server.user("demo@example.com").p.getAsJsonObject("activationCode").get("code").asString

    @Test
    fun aValidCodeBecomesTheUsersCode() {
        val screen = openChangeActivationCode()
        // Kept so that the wait accepts only a dialog that opens after submitting.
        val before = ShadowDialog.getLatestDialog()
        submit(screen, "TEAM-2027")
        // The cast fails the test if the new dialog is not an AlertDialog.
        val dialog = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== before } } as AlertDialog
        assertEquals("TEAM-2027", userCode())
        assertTrue(dialog.isShowing)
        Taps.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        StartApp.until(screen) { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anEmptyOrWrongCodeIsRefused() {
        val screen = openChangeActivationCode()
        val layout = screen.findViewById<TextInputLayout>(R.id.activationCodeLayout)
        // The input lies in its layout, which shows the error on it.
        assertSame(screen.findViewById<EditText>(R.id.activationCodeInput), layout.editText)
        // Both codes are tried on the same screen, waiting each time for an error; the code is the
        // assertion's message, so a failure names it.
        for (code in listOf("", "NOT-A-CODE")) {
            submit(screen, code)
            StartApp.until(screen) { layout.error != null }
            assertEquals(code, "This ID is not valid.", layout.error?.toString())
        }
        // Neither refused code changed the stored one.
        assertEquals("DEMO-2026", userCode())
    }
}
