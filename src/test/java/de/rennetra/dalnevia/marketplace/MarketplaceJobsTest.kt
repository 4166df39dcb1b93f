package de.rennetra.dalnevia.marketplace

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceItemDetailActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.UnitInformationActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.VVGUserVerificationActivity
import de.rennetra.dalnevia.profile.ui.view.AppSettingsActivity
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.vouchers.ui.view.VouchersListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ch.css.active365.R as AppR

/** The marketplace from the rewards tab: identity check, redeeming vouchers and payouts, my vouchers; on a phone's screen (the shop's list shows the payout row below the vouchers). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MarketplaceJobsTest : AppTest() {
    private val user get() = server.user("demo@example.com")
    private fun balance() = user.arr("ledger").sumOf { it.asJsonObject["amount"].asInt }

    /**
     * Logs in, opens the rewards tab and taps "Redeem Activepoints" once it takes a tap and shows its label: the tab
     * labels it when the points' details have loaded, which it hands to the marketplace (its checkout names them).
     */
    private fun marketplace(): Activity {
        val tab = StartApp.tab(StartApp.logIn(), R.id.nav_rewards)
        StartApp.until(tab) { it.findViewById<TextView>(R.id.db)?.run { isShown && hasOnClickListeners() && text == "Redeem Activepoints" } == true }
        Taps.press(tab.findViewById(R.id.db))
        return StartApp.reach(tab, MarketPlaceActivity::class.java)
    }

    private fun openItem(marketplace: Activity, title: String): MarketPlaceItemDetailActivity {
        Taps.tap(marketplace, title)
        return StartApp.reach(marketplace, MarketPlaceItemDetailActivity::class.java)
    }

    private fun identityCheck(marketplace: Activity): VVGUserVerificationActivity {
        // the identity check is offered once the marketplace knows the user is not verified
        StartApp.until(marketplace) { it.findViewById<View>(AppR.id.verifyButton).run { isShown && hasOnClickListeners() } }
        Taps.press(marketplace.findViewById(AppR.id.verifyButton))
        return StartApp.reach(marketplace, VVGUserVerificationActivity::class.java)
    }

    @Test
    fun afterTheIdentityCheckAVoucherIsRedeemedAndListedInMyVouchersButADearerOneIsNot() {
        val first = marketplace()
        val check = identityCheck(first)
        check.findViewById<EditText>(AppR.id.dateOfBirthInput).setText("05.03.1990")
        check.findViewById<EditText>(AppR.id.insuranceNumberInput).setText("12345678")
        Taps.press(check.findViewById<CheckBox>(AppR.id.confirmCheckBox))
        Taps.press(check.findViewById(AppR.id.verifyButton))
        // Back from the result returns to the form (not to the check's loading page), which verifies again
        StartApp.shows(check, "To shop")
        check.onBackPressed()
        StartApp.shows(check, "Date of birth", "Insurance number")
        Taps.press(check.findViewById(AppR.id.verifyButton))
        Taps.tap(StartApp.shows(check, "To shop"), "To shop")
        assertEquals("12345678", user.p["insuranceId"].asString)
        // Back on the marketplace, which starts again and loads: the identity check is no longer offered
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(first)
        val marketplace = StartApp.until(first) { it !== first && it.findViewById<View>(AppR.id.verificationLayout).visibility == View.GONE }

        val dear = StartApp.shows(openItem(marketplace, "Gym month"), "Not enough Activepoints")
        val dearButton = dear.findViewById<View>(AppR.id.redeem_button)
        assertFalse(dearButton.isEnabled)
        dear.onBackPressed()

        val voucher = openItem(marketplace, "Sports shop voucher")
        Taps.press(Taps.waitFor { voucher.findViewById<View>(AppR.id.redeem_button) }!!)
        val confirm = Taps.waitFor { voucher.findViewById<View>(AppR.id.btnConfirm)?.takeIf { it.hasOnClickListeners() } }!!
        StartApp.shows(voucher, "Redeem activePoints")
        // a voucher's checkout asks for no bank data
        val checkout = StartApp.screenTexts(voucher)
        assertTrue("Bank data on a voucher's checkout: $checkout", listOf("Full name", "IBAN", "Postal code").none { it in checkout })
        // Back from the checkout shows the item, whose button leads to the checkout again
        val pages = voucher.findViewById<ViewPager>(R.id.viewPager)
        voucher.onBackPressed()
        StartApp.until(voucher) { pages.currentItem == 0 }
        assertEquals(0, pages.currentItem)
        Taps.press(voucher.findViewById(AppR.id.redeem_button))
        StartApp.until(voucher) { pages.currentItem == 1 }
        Taps.press(confirm)
        StartApp.until(voucher) { user.arr("vouchers").size() == 1 }
        assertEquals(200, balance())
        StartApp.shows(voucher, "Your confirmation for Sports shop voucher has been sent")

        // the voucher row takes a tap once the voucher count has loaded
        val settings = StartApp.until(Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()) { it.findViewById<View>(R.id.Al).run { isShown && hasOnClickListeners() } }
        Taps.press(settings.findViewById(R.id.Al))
        StartApp.shows(StartApp.reach(settings, VouchersListActivity::class.java), "10 CHF Sports shop voucher")
    }

    @Test
    fun aPayoutItemAsksForTheBankAccountThenRedeems() {
        user.p.addProperty("insuranceId", "12345678")
        val marketplace = marketplace()
        val payout = openItem(marketplace, "Pay-out 20 CHF")
        Taps.press(Taps.waitFor { payout.findViewById<View>(AppR.id.redeem_button) }!!)
        val next = Taps.waitFor { payout.findViewById<View>(AppR.id.btnNext) }!!
        // the name comes filled in with the account's once the form is bound; the user types over it
        Taps.waitFor { payout.findViewById<InputEditText>(AppR.id.fullName)?.takeIf { it.text == "demo" } }!!.text = "Demo User"
        payout.findViewById<InputEditText>(AppR.id.ibanInput).text = "DE89370400440532013000"
        // Next takes a press, as a user finds it, only once the form is complete (the postcode is missing)
        assertFalse(next.isEnabled)
        payout.findViewById<InputEditText>(AppR.id.zipCodeInput).text = "4051"
        assertTrue(next.isEnabled)
        Taps.press(next)
        // A bank account outside Switzerland is refused in the screen's layout
        StartApp.shows(payout, payout.getString(AppR.string.css_swiss_bank_account))
        payout.findViewById<InputEditText>(AppR.id.ibanInput).text = "CH9300762011623852957"
        assertTrue(next.isEnabled)
        // Next takes presses again a moment after the last one
        Taps.press(next)
        val confirm = Taps.waitFor { payout.findViewById<View>(AppR.id.btnConfirm)?.takeIf { it.hasOnClickListeners() } }!!
        // the checkout shows the bank data to confirm
        StartApp.shows(payout, "Confirm your bank details", "Full name", "Demo User", "IBAN", payout.findViewById<InputEditText>(AppR.id.ibanInput).text, "Postal code", "4051")
        Taps.press(confirm)
        StartApp.until(payout) { balance() == 100 }
        assertEquals(100, balance())
        assertTrue(user.arr("ledger").any { it.asJsonObject["title"].asString == "Redeemed: Pay-out 20 CHF" })
        StartApp.shows(payout, "Successfully redeemed", "Your payout request has been received. The amount will be transferred to your bank account.")
        // a voucher redeemed next asks for no name, and sends none of the payout's
        payout.finish()
        val voucher = openItem(marketplace, "Sports shop voucher")
        Taps.press(Taps.waitFor { voucher.findViewById<View>(AppR.id.redeem_button) }!!)
        Taps.press(Taps.waitFor { voucher.findViewById<View>(AppR.id.btnConfirm)?.takeIf { it.hasOnClickListeners() } }!!)
        StartApp.until(voucher) { user.arr("vouchers").size() == 1 }
        assertEquals("", user.arr("redeems").last().asJsonObject["fullName"].asString)
    }

    @Test
    fun theIdentityChecksAdditionalInformationOpensItsPage() {
        val check = identityCheck(marketplace())
        // the link of "Additional information", tapped
        val info = check.findViewById<TextView>(AppR.id.additionalInfoText)
        (info.text as Spanned).getSpans(0, info.length(), ClickableSpan::class.java).single().onClick(info)
        val page = StartApp.until(check) { it !== check }
        assertEquals(check.getString(AppR.string.css_learn_more_link), shadowOf(page.findViewById<WebView>(AppR.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aCompletedCourseCollectsItsPointsWithNameAndEmail() {
        user.obj("courses").addProperty("502", LocalDate.now(ZoneOffset.UTC).toString())
        user.arr("doneRoutines").add(JsonObject().apply { addProperty("id", 102); addProperty("program", "unit521") })
        val tab = StartApp.tab(StartApp.logIn(), R.id.nav_rewards)
        // the course card takes a tap once its course has loaded
        StartApp.until(tab) { it.findViewById<View>(R.id.Q4)?.run { isShown && hasOnClickListeners() } == true }
        Taps.press(tab.findViewById(R.id.Q4))
        val unit = StartApp.reach(tab, UnitInformationActivity::class.java)
        Taps.press(unit.findViewById(R.id.getDiamondsFirstText))
        val collect = StartApp.reach(unit, MarketPlaceItemDetailActivity::class.java)
        Taps.waitFor { collect.findViewById<InputEditText>(R.id.O7) }!!.text = "Demo"
        val lastName = collect.findViewById<InputEditText>(R.id.ta)
        lastName.text = "User"
        StartApp.editText(lastName).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // the e-mail step, once it sends what is typed
        val email = Taps.waitFor { collect.findViewById<InputEditText>(R.id.v6)?.takeIf { it.actionListener != null } }!!
        email.text = "demo@"
        StartApp.editText(email).onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.shows(collect, collect.getString(AppR.string.email_error_invalid))
        email.text = "demo@example.com"
        StartApp.editText(email).onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.until(collect) { user.arr("claims").size() == 1 }
        val claim = user.arr("claims")[0].asJsonObject
        assertEquals("502", claim["courseId"].asString)
        assertEquals("demo@example.com", claim["email"].asString)
    }

    /** The shop refuses a redeem (the points were spent meanwhile): the checkout says so, and its Confirm redeems once the points are back. */
    @Test
    fun aRefusedRedeemIsShownAndConfirmTakesAPressAgain() {
        user.p.addProperty("insuranceId", "12345678")
        val voucher = openItem(marketplace(), "Sports shop voucher")
        Taps.press(Taps.waitFor { voucher.findViewById<View>(AppR.id.redeem_button) }!!)
        val confirm = Taps.waitFor { voucher.findViewById<TextView>(AppR.id.btnConfirm)?.takeIf { it.hasOnClickListeners() } }!!
        val ledger = user.arr("ledger")
        ledger.add(JsonObject().apply { addProperty("id", 99); addProperty("amount", -balance()); addProperty("title", "Spent"); addProperty("date", "2020-01-01T09:00:00Z") })
        Taps.press(confirm)
        StartApp.shows(voucher, "Something went wrong. Please try again.")
        assertTrue(confirm.isEnabled && confirm.text == "Confirm")
        ledger.remove(ledger.size() - 1)
        Taps.press(confirm)
        StartApp.until(voucher) { user.arr("vouchers").size() == 1 }
        assertEquals(1, user.arr("vouchers").size())
    }

    /** The shop fails to load once; Try again loads the same shop, with its groups. */
    @Test
    fun tryAgainAfterAFailedLoadShowsTheShopsGroups() {
        val shop = server.seed.get("marketplace")
        server.seed.addProperty("marketplace", "unavailable")
        val marketplace = marketplace()
        val retry = Taps.waitFor { marketplace.findViewById<View>(R.id.s1)?.takeIf { it.isShown && it.hasOnClickListeners() } }!!
        server.seed.add("marketplace", shop)
        Taps.press(retry)
        StartApp.shows(marketplace, "Vouchers", "Sports shop voucher")
    }

    /** A failed identity check still shows its failure when Android recreates the screen (after a rotation or a process restore). */
    @Test
    fun aFailedIdentityCheckStillShowsItsFailureWhenTheScreenIsRecreated() {
        val check = Robolectric.buildActivity(VVGUserVerificationActivity::class.java, VVGUserVerificationActivity.createIntent(StartApp.logIn())).setup()
        check.get().findViewById<EditText>(AppR.id.dateOfBirthInput).setText("05.03.1990")
        // a number typed with a space, which the backend refuses
        check.get().findViewById<EditText>(AppR.id.insuranceNumberInput).setText("1234 567")
        Taps.press(check.get().findViewById<CheckBox>(AppR.id.confirmCheckBox))
        Taps.press(check.get().findViewById(AppR.id.verifyButton))
        StartApp.shows(check.get(), "Verification failed. Please try again later.", "Try again")
        val state = Bundle()
        check.saveInstanceState(state).pause().stop().destroy()
        StartApp.shows(Robolectric.buildActivity(VVGUserVerificationActivity::class.java, check.get().intent).setup(state).get(),
            "Verification failed. Please try again later.", "Try again")
    }

    /** The insurance number's info sheet is open when Android recreates the screen: the form comes back, and the sheet, which has lost its texts and link, closes. */
    @Test
    fun theInsuranceNumberInfoSheetClosesWhenTheScreenIsRecreated() {
        val check = Robolectric.buildActivity(VVGUserVerificationActivity::class.java, VVGUserVerificationActivity.createIntent(StartApp.logIn())).setup()
        Taps.press(check.get().findViewById(AppR.id.clientNumberInfo))
        StartApp.until(check.get()) { "VVGCardInfoFragment" in Taps.fragments(it) }
        val state = Bundle()
        check.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(VVGUserVerificationActivity::class.java, check.get().intent).setup(state).get()
        StartApp.until(again) { "VVGCardInfoFragment" !in Taps.fragments(it) }
        assertEquals(listOf("VVGUserVerificationFragment"), Taps.fragments(StartApp.shows(again, "Date of birth", "Insurance number")))
    }
}
