package de.rennetra.hihealth

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity
import de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HiHealth consent from the side menu: its texts, then consent opens the receipts page with the user's token. */
@RunWith(RobolectricTestRunner::class)
class HiHealthConsentTest : AppTest() {
    @Test
    fun consentingOpensTheReceiptsPageWithTheToken() {
        val dashboard = StartApp.logIn()
        Taps.sideMenu(dashboard)
        Taps.press(dashboard.findViewById(R.id.reimbursementText))
        val consent = StartApp.shows(StartApp.reach(dashboard, UserConsentActivity::class.java), "Get your costs reimbursed", "I agree to share my data", "Submit receipts")
        // The button hands on the token the screen has loaded by then.
        val screen = (consent as FragmentActivity).supportFragmentManager.findFragmentById(de.rennetra.hihealth.R.id.fragment_container)!!
        val token = ViewModelProvider(screen)[UserConsentViewModel::class.java].tokenState
        StartApp.until(consent) { token.value != null }
        Taps.tick(consent)
        Taps.tapNode(consent, "Submit receipts")
        val receipts = Taps.nextIntent(consent)!!
        assertEquals(WebViewActivity::class.java.name, receipts.component!!.className)
        assertTrue(receipts.extras!!.keySet().any { receipts.extras!!.get(it).toString().startsWith("hi-1-") })
    }
}
