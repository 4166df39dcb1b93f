/*
 * Drives the payout flow in order. After log-in it builds the onboarding carousel directly,
 * presses next on each of its four pages and lands on the wallet with its points text. It then
 * opens cash-out, fills in a name and an e-mail address, and sends. The server refuses, so the
 * test expects a new dialog with the refusal message and no cashOut record for the user.
 */
package de.rennetra.dalnevia.payout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.payout.ui.view.CashoutActivity
import de.rennetra.dalnevia.payout.ui.view.PayoutActivity
import de.rennetra.dalnevia.payout.ui.view.PayoutOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ch.css.active365.R as AppR

/** The payout wallet: its onboarding (started with its own intent: nothing in the app starts it), the wallet, cash-out. */
@RunWith(RobolectricTestRunner::class)
class PayoutJobsTest : AppTest() {
    @Test
    fun theOnboardingLeadsToTheWalletWhoseCashOutShowsTheRefusal() {
        StartApp.logIn()
        val onboarding = Robolectric.buildActivity(PayoutOnboardingActivity::class.java).setup().get()
        val pages = onboarding.findViewById<RecyclerView>(AppR.id.onboarding_CarouselRecyclerView)
        for (page in 0 until 4) {
            // Each page is scrolled into place and its view holder waited for, since the next
            // button only exists on a bound page.
            pages.scrollToPosition(page)
            Taps.press(Taps.waitFor { pages.findViewHolderForAdapterPosition(page) }!!.itemView.findViewById(AppR.id.nextButton))
        }
        val screen = StartApp.reach(onboarding, PayoutActivity::class.java)
        StartApp.shows(screen, "300 of 1000 points collected")

        Taps.press(screen.findViewById(AppR.id.requestDocumentsText))
        val cashout = StartApp.reach(screen, CashoutActivity::class.java)
        // The name field is filled only after R.id.G1 has been pressed and the field exists.
        Taps.press(Taps.waitFor { cashout.findViewById<View>(AppR.id.G1) }!!)
        Taps.waitFor { cashout.findViewById<EditText>(AppR.id.etName) }!!.setText("Demo User")
        cashout.findViewById<EditText>(AppR.id.etMail).setText("demo@example.com")
        // The dialog showing before sending is kept, so the wait below accepts only a newer one.
        val shown = ShadowDialog.getLatestDialog()
        Taps.press(cashout.findViewById(AppR.id.base_send_TextView))
        // The stand-in refuses (score goal not reached) and a dialog shows its message
        val dialog = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== shown } }!!
        assertEquals("Score goal not reached", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The refusal leaves no cashOut record on the server.
        assertFalse(server.user("demo@example.com").d.has("cashOut"))
    }
}
