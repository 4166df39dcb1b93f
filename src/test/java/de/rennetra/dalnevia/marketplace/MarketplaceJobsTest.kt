package de.rennetra.dalnevia.marketplace

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceItemDetailActivity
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
import org.robolectric.annotation.Config
import ch.css.active365.R as AppR

/** The marketplace from the rewards tab: identity check, redeeming vouchers and payouts, my vouchers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MarketplaceJobsTest : AppTest() {
    private val user get() = server.user("demo@example.com")
    private fun balance() = user.arr("ledger").sumOf { it.asJsonObject["amount"].asInt }

    /** Logs in, opens the rewards tab and taps "Redeem Activepoints". */
    private fun marketplace(): Activity {
        val dashboard = StartApp.logIn()
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_rewards
        val tab = StartApp.follow(dashboard)
        tab.findViewById<View>(R.id.db).performClick()
        return StartApp.follow(tab).also { assertEquals(MarketPlaceActivity::class.java, it.javaClass) }
    }

    private fun openItem(marketplace: Activity, title: String): MarketPlaceItemDetailActivity {
        Taps.tap(marketplace, title)
        return StartApp.follow(marketplace) as MarketPlaceItemDetailActivity
    }

    @Test
    fun afterTheIdentityCheckAVoucherIsRedeemedAndListedInMyVouchersButADearerOneIsNot() {
        var marketplace = marketplace()
        marketplace.findViewById<View>(AppR.id.verifyButton).performClick()
        val check = StartApp.follow(marketplace)
        assertEquals(VVGUserVerificationActivity::class.java, check.javaClass)
        check.findViewById<EditText>(AppR.id.dateOfBirthInput).setText("05.03.1990")
        check.findViewById<EditText>(AppR.id.insuranceNumberInput).setText("12345678")
        check.findViewById<CheckBox>(AppR.id.confirmCheckBox).isChecked = true
        check.findViewById<View>(AppR.id.verifyButton).performClick()
        Taps.tap(StartApp.follow(check), "To shop")
        assertEquals("12345678", user.p["insuranceId"].asString)
        // Back on the marketplace, which loads again
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(marketplace)
        marketplace = StartApp.follow(marketplace)

        val dear = openItem(marketplace, "Gym month")
        val dearButton = dear.findViewById<View>(AppR.id.redeem_button)
        assertFalse(dearButton.isEnabled)
        assertTrue(StartApp.screenTexts(dear).contains("Not enough Activepoints"))
        dear.onBackPressed()

        val voucher = openItem(marketplace, "Sports shop voucher")
        voucher.findViewById<View>(AppR.id.redeem_button).performClick()
        val checkout = StartApp.follow(voucher)
        assertTrue(StartApp.screenTexts(checkout).contains("Redeem activePoints"))
        checkout.findViewById<View>(AppR.id.btnConfirm).performClick()
        StartApp.until(voucher) { user.arr("vouchers").size() == 1 }
        assertEquals(200, balance())
        assertTrue(StartApp.screenTexts(StartApp.follow(voucher)).contains("Your confirmation for Sports shop voucher has been sent"))

        val settings = StartApp.follow(Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get())
        settings.findViewById<View>(R.id.Al).performClick()
        val mine = StartApp.follow(settings)
        assertEquals(VouchersListActivity::class.java, mine.javaClass)
        assertTrue(StartApp.screenTexts(mine).contains("10 CHF Sports shop voucher"))
    }

    @Test
    fun aPayoutItemAsksForTheBankAccountThenRedeems() {
        user.p.addProperty("insuranceId", "12345678")
        val payout = openItem(marketplace(), "Pay-out 20 CHF")
        payout.findViewById<View>(AppR.id.redeem_button).performClick()
        StartApp.follow(payout)
        payout.findViewById<InputEditText>(AppR.id.fullName).text = "Demo User"
        payout.findViewById<InputEditText>(AppR.id.ibanInput).text = "DE89370400440532013000"
        payout.findViewById<InputEditText>(AppR.id.zipCodeInput).text = "4051"
        payout.findViewById<View>(AppR.id.btnNext).performClick()
        // A bank account outside Switzerland is refused in the screen's layout
        assertTrue(StartApp.screenTexts(StartApp.follow(payout)).contains(payout.getString(AppR.string.css_swiss_bank_account)))
        payout.findViewById<InputEditText>(AppR.id.ibanInput).text = "CH9300762011623852957"
        payout.findViewById<View>(AppR.id.btnNext).performClick()
        StartApp.follow(payout).findViewById<View>(AppR.id.btnConfirm).performClick()
        StartApp.until(payout) { balance() == 100 }
        assertEquals(100, balance())
        assertTrue(user.arr("ledger").any { it.asJsonObject["title"].asString == "Redeemed: Pay-out 20 CHF" })
        assertTrue(StartApp.screenTexts(StartApp.follow(payout)).contains("Your confirmation for Pay-out 20 CHF has been sent"))
    }

    @Test
    fun aCompletedCourseCollectsItsPointsWithNameAndEmail() {
        user.obj("courses").addProperty("502", LocalDate.now(ZoneOffset.UTC).toString())
        user.arr("doneRoutines").add(JsonObject().apply { addProperty("id", 102); addProperty("program", "unit521") })
        val dashboard = StartApp.logIn()
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_rewards
        val tab = StartApp.follow(dashboard)
        tab.findViewById<View>(R.id.Q4).performClick()
        val unit = StartApp.follow(tab)
        unit.findViewById<View>(R.id.getDiamondsFirstText).performClick()
        val collect = StartApp.follow(unit) as MarketPlaceItemDetailActivity
        collect.findViewById<InputEditText>(R.id.O7).text = "Demo"
        val lastName = collect.findViewById<InputEditText>(R.id.ta)
        lastName.text = "User"
        StartApp.editText(lastName).onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.follow(collect)
        val email = collect.findViewById<InputEditText>(R.id.v6)
        email.text = "demo@"
        StartApp.editText(email).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(StartApp.screenTexts(StartApp.follow(collect)).contains(collect.getString(AppR.string.email_error_invalid)))
        email.text = "demo@example.com"
        StartApp.editText(email).onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartApp.until(collect) { user.arr("claims").size() == 1 }
        val claim = user.arr("claims")[0].asJsonObject
        assertEquals("502", claim["courseId"].asString)
        assertEquals("demo@example.com", claim["email"].asString)
    }
}
