package de.rennetra.hihealth

import android.view.View
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The HiHealth consent from the side menu: its texts, then consent opens the receipts page with the user's token. */
@RunWith(RobolectricTestRunner::class)
class HiHealthConsentTest : AppTest() {
    @Test
    fun consentingOpensTheReceiptsPageWithTheToken() {
        val dashboard = StartApp.logIn()
        dashboard.findViewById<View>(R.id.reimbursementText).performClick()
        val consent = StartApp.follow(dashboard)
        assertEquals(UserConsentActivity::class.java, consent.javaClass)
        assertTrue(StartApp.screenTexts(consent).containsAll(listOf("Get your costs reimbursed", "I agree to share my data", "Submit receipts")))
        Taps.tick(consent)
        StartApp.follow(consent)
        Taps.tapNode(consent, "Submit receipts")
        val receipts = shadowOf(consent).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, receipts.component!!.className)
        assertTrue(receipts.extras!!.keySet().any { receipts.extras!!.get(it).toString().startsWith("hi-1-") })
    }
}
